/*
 * Builds and maintains the drawables of a MaterialCardView: a shape background, a shape foreground
 * and, for clickable cards, a layered foreground of ripple, foreground shape and checked icon. The
 * constructor reads the corner radius and motion attributes, then setShapeAppearance pushes one
 * shape model to every shape drawable so they stay in step. Inset and padding methods derive their
 * values from the card's max elevation, compat padding and corner-overlap flags, with
 * getMaxElevationPadding giving how far the corners reach inward. The checked icon's state is kept
 * in animationProgress, which setCheckedAnimated either animates or sets outright.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.focus.FocusRingDrawable;
import com.google.android.play.core.hsdp.R;

public final class CardViewHelper {

    /**
     * About 0.7071, so (1 - cos45) is about 0.2929: the fraction of a round corner's size that its
     * arc pulls in from the bounding corner along the diagonal.
     */
    public static final double cos45 = Math.cos(Math.toRadians(45.0));

    /**
     * Stands in for the checked icon in {@link #checkedDrawable} when none is set.
     */
    public static final ColorDrawable transparentDrawable =
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? new ColorDrawable() : null;

    public final MaterialCardView cardView;

    /**
     * Both shape drawables get the same model in setShapeAppearance; corner sizes for padding are
     * read from cardBackground only.
     */
    public final CardShapeDrawable cardBackground;
    public final CardShapeDrawable cardForeground;

    /**
     * paddingStart, paddingEnd and gravity feed updateLayerInsets when it places the checked icon
     * layer.
     */
    public int paddingStart;
    public int paddingEnd;
    public int gravity;
    public int auxiliarySize;

    public ColorStateList rippleColor;
    public ColorStateList strokeColor;
    public GradientFactory shapeAppearance;
    public Drawable foreground;
    public ColorStateList backgroundTint;
    public RippleDrawable rippleDrawable;
    public LayerDrawable layerDrawable;
    public CardShapeDrawable rippleShape;
    public Drawable checkedDrawable;

    public boolean dragged;

    /**
     * Base rectangle that updateContentPadding offsets by the computed content padding before
     * handing it to the card.
     */
    public final Rect contentBounds = new Rect();

    /**
     * Corner radius read from the card's attributes, or -1 if none was given.
     */
    public float cornerRadius = -1.0F;

    /**
     * When true, updateBackground leaves the card's background as it is and only re-wraps the
     * foreground.
     */
    public boolean backgroundSet = false;

    public final TimeInterpolator interpolator;
    public ValueAnimator animator;

    public final int showDuration;
    public final int hideDuration;

    /**
     * Runs from 0 (icon hidden) to 1 (icon shown); a new animation starts from this value and its
     * duration is scaled by the distance still to go.
     */
    public float animationProgress = 0;

    public CardViewHelper(MaterialCardView card, AttributeSet attrs) {
        cardView = card;

        TypedArray a = card.getContext()
                .obtainStyledAttributes(attrs, CardStyleAttrs.values, R.attr.materialCardViewStyle, R.style.CardView);

        cardBackground =
                new CardShapeDrawable(
                        card.getContext(),
                        attrs,
                        R.attr.materialCardViewStyle,
                        R.style.Widget_MaterialComponents_CardView);
        cardBackground.applyContext(card.getContext());
        cardBackground.prepare();

        RepoHandle ay = cardBackground.getShapeAppearance().toBuilder();

        // Index 3 of the styled attributes is read as a corner dimension; when present it
        // overrides all four corners, otherwise cornerRadius stays at -1.
        if (a.hasValue(3)) {
            float radius = a.getDimension(3, 0);
            cornerRadius = radius;
            ay.setAllCornerSizes(radius);
        }
        // Must exist before setShapeAppearance runs, since that method calls setShapeModel on
        // cardForeground.
        cardForeground = new CardShapeDrawable();
        setShapeAppearance(ay.build());

        interpolator =
                ObjectPool.resolveInterpolator(card.getContext(), R.attr.motionEasingLinearInterpolator, DefaultInterpolators.LINEAR);

        // 300 is passed as the fallback duration to both lookups.
        showDuration =
                HexDigits.resolveInteger(card.getContext(), R.attr.motionDurationShort2, 300);
        hideDuration =
                HexDigits.resolveInteger(card.getContext(), R.attr.motionDurationShort1, 300);

        // Recycled only after the last read from the TypedArray.
        a.recycle();
    }

    /**
     * For a round corner of size 20 the inset is about 0.2929 * 20 = 5.86; for a cut corner it is
     * 20 / 2 = 10; any other treatment gives 0.
     */
    public static float getCornerEdgeInset(SubtitleUtil edgeTreatment, float cornerSize) {
        if (edgeTreatment instanceof RoundCorner) {
            // Inset edge by (1 - cos(45°)) * corner size.
            return (float) ((1 - cos45) * cornerSize);
        } else if (edgeTreatment instanceof CutCorner) {
            // Cut corners are inset by half the corner size.
            return cornerSize / 2;
        }

        return 0;
    }


    /**
     * Takes, over every corner set of the shape appearance, the largest of its four corner insets;
     * null sets count as 0 and no sets gives 0. The first size comes from getFirstCornerSize, the
     * others from cornerSizes[0..2] when that array is filled, else resolved from the shape model
     * against the current bounds.
     */
    public final float getMaxElevationPadding() {
        float maxElevationPadding = 0;

        for (ShapeAppearanceModel shapeAppearanceModel : shapeAppearance.getCornerSets()) {
            float maxPlaneInset = shapeAppearanceModel == null ? 0 : Math.max(
                    Math.max(
                            Math.max(
                                    getCornerEdgeInset(
                                            shapeAppearanceModel.firstCorner,
                                            cardBackground.getFirstCornerSize()),
                                    getCornerEdgeInset(
                                            shapeAppearanceModel.secondCorner,
                                            cardBackground.cornerSizes == null
                                                    ? cardBackground.state.shapeSource.getShapeModel().secondCornerSize.resolve(cardBackground.getBoundsRect())
                                                    : cardBackground.cornerSizes[0])
                            ),
                            getCornerEdgeInset(
                                    shapeAppearanceModel.thirdCorner,
                                    cardBackground.cornerSizes == null
                                            ? cardBackground.state.shapeSource.getShapeModel().thirdCornerSize.resolve(cardBackground.getBoundsRect())
                                            : cardBackground.cornerSizes[1])),
                    getCornerEdgeInset(
                            shapeAppearanceModel.fourthCorner,
                            cardBackground.cornerSizes == null
                                    ? cardBackground.state.shapeSource.getShapeModel().fourthCornerSize.resolve(cardBackground.getBoundsRect())
                                    : cardBackground.cornerSizes[2]));
            maxElevationPadding = Math.max(maxElevationPadding, maxPlaneInset);
        }

        return maxElevationPadding;
    }

    /**
     * Returns a {@link LayerDrawable} with children in the following order:
     *
     * <ul>
     *   <li>A {@link RippleDrawable}.
     *   <li>A {@link CardShapeDrawable} for drawing the card's foreground.
     *   <li>The checked icon drawable. See {@link #setCheckedAnimated}.
     * </ul>
     */
    public final LayerDrawable getForegroundLayer() {
        // Created lazily once; after that rippleShape follows shape changes through
        // setShapeAppearance.
        if (rippleDrawable == null) {
            rippleShape = new CardShapeDrawable(shapeAppearance);
            rippleDrawable = new RippleDrawable(rippleColor, /* content= */ null, rippleShape);
        }

        // Built once and cached; layer index 2 is the checked icon, given an id so setCheckedIcon
        // can swap it and positioned by updateLayerInsets.
        if (layerDrawable == null) {
            LayerDrawable layers =
                    new LayerDrawable(
                            new Drawable[] {rippleDrawable, cardForeground, checkedDrawable});

            FocusRingDrawable.f(cardView.getContext(), layers, rippleShape);
            layers.setId(2, R.id.mtrl_card_checked_layer_id);

            layerDrawable = layers;
        }
        return layerDrawable;
    }

    /**
     * Without compat padding both insets are 0. With a max elevation of 4 and no corner-overlap
     * prevention, vertical is ceil(4 * 1.5) = 6 and horizontal is ceil(4) = 4; with prevention the
     * max elevation padding is added to both before rounding up.
     */
    public final CardInsetDrawable wrapForeground(Drawable foreground) {
        int verticalInset = 0;
        int horizontalInset = 0;

        if (cardView.getUseCompatPadding()) {
            float cardViewRadius = cardView.getMaxCardElevation() * 1.5f;
            if (isPreventCornerOverlap()) {
                cardViewRadius += getMaxElevationPadding();
            }
            verticalInset = (int) Math.ceil(cardViewRadius);
            horizontalInset =
                    (int)
                            Math.ceil(cardView.getMaxCardElevation() + (isPreventCornerOverlap() ? getMaxElevationPadding() : 0));
        }

        return new CardInsetDrawable(foreground, horizontalInset, verticalInset, horizontalInset, verticalInset);
    }

    /**
     * Returns true if corner overlap prevention is on, the card background has round corners
     * and compat padding is used.
     */
    public final boolean isPreventCornerOverlap() {
        return cardView.getPreventCornerOverlap()
                && cardBackground.isRoundRect()
                && cardView.getUseCompatPadding();
    }

    /**
     * True when the card itself is clickable; otherwise walks up while each view duplicates its
     * parent's state and returns the clickability of the last view reached.
     */
    public final boolean isClickableCard() {
        View view = cardView;
        if (view.isClickable()) {
            return true;
        }
        // Walk up through parents whose state this view duplicates
        while (view.isDuplicateParentStateEnabled() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view.isClickable();
    }


    /** Updates the foreground drawable depending on whether or not the card is clickable. */
    public final void updateForeground() {
        Drawable previousForeground = foreground;
        Drawable newForeground;
        newForeground = isClickableCard() ? getForegroundLayer() : cardForeground;

        foreground = newForeground;

        // Only acts when the chosen drawable changed; an existing InsetDrawable foreground keeps
        // its insets and just gets the new inner drawable, otherwise a freshly inset wrapper is
        // set.
        if (previousForeground != newForeground) {
            if (cardView.getForeground() instanceof InsetDrawable) {
                ((InsetDrawable) cardView.getForeground()).setDrawable(newForeground);
            } else {
                cardView.setForeground(wrapForeground(newForeground));
            }
        }
    }


    public final void updateContentPadding() {
        // Corner padding applies when overlap prevention is on and the shape is not a round rect,
        // or when isPreventCornerOverlap holds; the compat part is removed because it depends on
        // the card radius. With corner padding 5.86 and radius 8, compatPadding is 2.34 and
        // contentPadding is (int) 3.52 = 3.
        float cornerPadding = (cardView.getPreventCornerOverlap() && !cardBackground.isRoundRect())
                || isPreventCornerOverlap() ? getMaxElevationPadding() : 0f;
        float compatPadding = cardView.getPreventCornerOverlap() && cardView.getUseCompatPadding()
                ? (float) ((1 - cos45) * cardView.getCardViewRadius()) : 0f;
        // The cast truncates toward zero, and the result is negative when compatPadding exceeds
        // cornerPadding.
        int contentPadding = (int) (cornerPadding - compatPadding);

        cardView.c.set(
                contentBounds.left + contentPadding,
                contentBounds.top + contentPadding,
                contentBounds.right + contentPadding,
                contentBounds.bottom + contentPadding);
        KeyParamsProto cardViewDelegate = cardView.e;
        CardView cardView = (CardView) cardViewDelegate.view;
        // Without compat padding the shadow padding is cleared and nothing else is computed.
        if (!cardView.getUseCompatPadding()) {
            cardViewDelegate.setShadowPadding(0, 0, 0, 0);
            return;
        }
        // The delegate's background is cast to RoundRectBackground, so it must be one; its radius
        // and max shadow size drive the padding.
        RoundRectBackground b2 = (RoundRectBackground) cardViewDelegate.background;
        float cardViewRadius = b2.radius;
        float maxShadowSize = b2.maxShadowSize;
        // Both paddings are rounded up so a fractional shadow size still gets a whole pixel.
        int hPadding = (int) Math.ceil(ShadowPaddingMath.horizontalPadding(cardViewRadius, maxShadowSize, cardView.getPreventCornerOverlap()));
        int vPadding = (int) Math.ceil(ShadowPaddingMath.verticalPadding(cardViewRadius, maxShadowSize, cardView.getPreventCornerOverlap()));
        cardViewDelegate.setShadowPadding(hPadding, vPadding, hPadding, vPadding);
    }



    /**
     * Sets the card's background, unless it was replaced, and its foreground, both wrapped in
     * insets.
     */
    public final void updateBackground() {
        if (!backgroundSet) {
            cardView.setBackgroundInternal(wrapForeground(cardBackground));
        }

        // Re-wrapped on every call so the insets follow the current elevation and padding flags.
        cardView.setForeground(wrapForeground(foreground));
    }

    public final void setCheckedAnimated(boolean checked, boolean shouldAnimate) {
        // Without a checked icon there is nothing to show or hide, so the call is a no-op.
        if (checkedDrawable == null) {
            return;
        }

        if (shouldAnimate) {
            float targetProgress = checked ? 1 : 0;

            // Calculate duration ratio based on current animation progress.
            float animationProgressRatio = checked ? 1 - animationProgress : animationProgress;

            // A running animation is cancelled first so only one animator drives
            // animationProgress.
            if (animator != null) {
                animator.cancel();
                animator = null;
            }

            animator = ValueAnimator.ofFloat(animationProgress, targetProgress);

            animator.addUpdateListener(
                    new IndexedUpdateListener(5, this));

            animator.setInterpolator(interpolator);
            // Checking at progress 0.25 with showDuration 300 gives ratio 0.75, so a 225 ms run
            // from 0.25 to 1.
            animator.setDuration((long) ((checked ? showDuration : hideDuration)
                    * animationProgressRatio));
            animator.start();
        } else {
            // Without animation the icon jumps straight to fully opaque or fully transparent and
            // progress is set to match.
            checkedDrawable.setAlpha(checked ? 255 : 0);
            animationProgress = checked ? 1 : 0;
        }
    }

    public final void setCheckedIcon(Drawable checkedIcon) {
        if (checkedIcon != null) {
            // mutate is called before tinting so the tint stays on this drawable instead of on
            // state shared with other users of the same icon.
            checkedDrawable = checkedIcon.mutate();
            checkedDrawable.setTintList(strokeColor);

            // Initializes color change with checked state.
            setCheckedAnimated(cardView.i, /* shouldAnimate= */ false);
        } else {
            // A null icon falls back to transparentDrawable, which is itself null on API levels
            // above P.
            checkedDrawable = transparentDrawable;
        }

        // Once the layer exists the new icon replaces the old one in place by its layer id.
        if (layerDrawable != null) {
            layerDrawable.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, checkedDrawable);
        }
    }

    public final void setShapeAppearance(GradientFactory shapeAppearance) {
        this.shapeAppearance = shapeAppearance;
        cardBackground.setShapeModel(shapeAppearance);

        cardForeground.setShapeModel(shapeAppearance);
        if (rippleShape != null) {
            rippleShape.setShapeModel(shapeAppearance);
        }
        // Shadow bitmaps are enabled only when the background is not a round rect.
        cardBackground.shadowBitmapEnabled = !(cardBackground.isRoundRect());
    }

    public final void updateLayerInsets(int width, int height) {
        if (layerDrawable != null) {
            int verticalInsets = 0;
            int horizontalInsets = 0;

            if (cardView.getUseCompatPadding()) {
                // The elevation insets are doubled here because they are subtracted once for both
                // edges of each axis.
                verticalInsets = (int) Math.ceil((cardView.getMaxCardElevation() * 1.5f
                        + (isPreventCornerOverlap() ? getMaxElevationPadding() : 0)) * 2);
                horizontalInsets = (int) Math.ceil((cardView.getMaxCardElevation()
                        + (isPreventCornerOverlap() ? getMaxElevationPadding() : 0)) * 2);
            }

            int rippleGravity = gravity;
            boolean isEnd = (rippleGravity & Gravity.END) == Gravity.END;
            boolean isBottom = (rippleGravity & Gravity.BOTTOM) == Gravity.BOTTOM;

            int rippleLeftInset;
            if (isEnd) {
                // With width 200, paddingStart 16, paddingEnd 24 and no insets, a start-aligned
                // icon gets left 16 and right 200 - 16 - 24 = 160, leaving a 24 px wide layer at x
                // = 16; END mirrors the two.
                rippleLeftInset = width - paddingStart - paddingEnd - horizontalInsets;
            } else {
                rippleLeftInset = paddingStart;
            }

            int rippleBottomInset = isBottom
                    ? paddingStart
                    : height - paddingStart - paddingEnd - verticalInsets;

            int rippleRightInset;
            if (isEnd) {
                rippleRightInset = paddingStart;
            } else {
                rippleRightInset = width - paddingStart - paddingEnd - horizontalInsets;
            }

            int rippleTopInset = isBottom
                    ? height - paddingStart - paddingEnd - verticalInsets
                    : paddingStart;

            // In right-to-left layouts left and right are swapped so the icon follows the start
            // edge.
            if (cardView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                int temp;
                temp = rippleRightInset;
                rippleRightInset = rippleLeftInset;
                rippleLeftInset = temp;
            }
            layerDrawable.setLayerInset(
                    2, rippleLeftInset, rippleTopInset, rippleRightInset, rippleBottomInset);
        }
    }
}
