package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat$MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat$QueueItem;

import com.fenlavex.player.cleanup.model.CleanupVideo;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One creator serves many Parcelable types, chosen by type. newArray and createFromParcel must map
 * each type value to the same class. The value 28 reaches the SessionStateData return after the
 * switch, and any unlisted value gets the MediaSessionCompat$QueueItem default.
 */
public final class ParcelableCreator
  implements Parcelable.Creator
{
  /**
   * Type 0, so this instance reads and allocates FlaggedValue.
   */
  public static final ParcelableCreator DEFAULT = new ParcelableCreator(0);
  public final int type;

  public ParcelableCreator(int paramInt)
  {
    this.type = paramInt;
  }

  @Override
  public final Object[] newArray(int paramInt)
  {
    // default is listed first but only catches unlisted values. Case 28 leaves the switch.
    switch (this.type)
    {
    default:
      return new MediaSessionCompat$QueueItem[paramInt];
    case 0:
      return new FlaggedValue[paramInt];
    case 1:
      return new IntSavedState[paramInt];
    case 2:
      return new ViewSavedState[paramInt];
    case 3:
      return new ToggleSavedState[paramInt];
    case 4:
      return new ItemSavedState[paramInt];
    case 5:
      return new RecordState[paramInt];
    case 6:
      return new EntryState[paramInt];
    case 7:
      return new BadgeSavedState[paramInt];
    case 8:
      return new SliderSavedState[paramInt];
    case 9:
      return new CalendarBounds[paramInt];
    case 10:
      return new CleanupVideo[paramInt];
    case 11:
      return new DateValidator[paramInt];
    case 12:
      return new DataSpec[paramInt];
    case 13:
      return new SourceState[paramInt];
    case 14:
      return new SearchSavedState[paramInt];
    case 15:
      return new LaunchedItemInfo[paramInt];
    case 16:
      return new ManagerState[paramInt];
    case 17:
      return new ChildState[paramInt];
    case 18:
      return new SenderRequest[paramInt];
    case 19:
      return new AnchorState[paramInt];
    case 20:
      return new ListSavedState[paramInt];
    case 21:
      return new PickerSavedState[paramInt];
    case 22:
      return new MediaBrowserCompat$MediaItem[paramInt];
    case 23:
      return new MediaItemDescription[paramInt];
    case 24:
      return new MediaDescriptionCompat[paramInt];
    case 25:
      return new VideoItem[paramInt];
    case 26:
      return new MediaStateData[paramInt];
    case 27:
      return new MediaMetadataCompat[paramInt];
    case 28:
    }
    return new SessionStateData[paramInt];
  }

  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    switch (this.type)
    {
    default:
      return new MediaSessionCompat$QueueItem(paramParcel);
    case 0:
      // Only a parcel whose first int equals the constant below is decoded field by field. Any
      // other value yields the shared FlaggedValue.DEFAULT.
      int i = paramParcel.dataPosition();
      if (paramParcel.readInt() != -204102970)
      {
        paramParcel.setDataPosition(i - 4);
        return FlaggedValue.DEFAULT;
      }
      ValueData localValue = null;
      boolean bool = false;
      // readHeader returns the end position j of this object. Fields are read until the position
      // reaches j.
      int j = ParcelReader.readHeader(paramParcel);
      while (paramParcel.dataPosition() < j)
      {
        int k = paramParcel.readInt();
        // Only the low 16 bits of k pick the field, e.g. k = 0x00080002 selects case 2. Unknown
        // ids are skipped rather than rejected.
        switch ((char)k)
        {
        default:
          ParcelReader.skipUnknownField(k, paramParcel);
          break;
        case 2:
          bool = ParcelReader.readBoolean(k, paramParcel);
          break;
        case 1:
          localValue = (ValueData)ParcelReader.createParcelable(paramParcel, k, ValueData.CREATOR);
        }
      }
      // Checks that reading stopped exactly at j before the object is built.
      ParcelReader.ensureAtEnd(j, paramParcel);
      return new FlaggedValue(localValue, bool);
    case 1:
      IntSavedState localIntState = new IntSavedState();
      localIntState.value = paramParcel.readInt();
      return localIntState;
    case 2:
      return new ViewSavedState(paramParcel);
    case 3:
      ToggleSavedState localToggleState = new ToggleSavedState(paramParcel);
      // The super state is read first by the constructor, and the checked byte follows it. Any
      // nonzero byte means true.
      localToggleState.checked = (paramParcel.readByte() != 0);
      return localToggleState;
    case 4:
      return new ItemSavedState(paramParcel);
    case 5:
      return new RecordState(paramParcel);
    case 6:
      return new EntryState(paramParcel);
    case 7:
      // Every default set here is overwritten by a read below. The read order must match the
      // writer field for field.
      BadgeSavedState localBadge = new BadgeSavedState(0);
      localBadge.alpha = 255;
      localBadge.number = -2;
      localBadge.maxCharacterCount = -2;
      localBadge.maxNumber = -2;
      localBadge.visible = Boolean.TRUE;
      localBadge.resId = paramParcel.readInt();
      // readSerializable may return null, so these fields hold Integer rather than int and can be
      // null after reading.
      localBadge.backgroundColor = ((Integer)paramParcel.readSerializable());
      localBadge.textColor = ((Integer)paramParcel.readSerializable());
      localBadge.textAppearanceResId = ((Integer)paramParcel.readSerializable());
      localBadge.shapeAppearanceResId = ((Integer)paramParcel.readSerializable());
      localBadge.shapeAppearanceOverlayResId = ((Integer)paramParcel.readSerializable());
      localBadge.textShapeAppearanceResId = ((Integer)paramParcel.readSerializable());
      localBadge.textShapeAppearanceOverlayResId = ((Integer)paramParcel.readSerializable());
      localBadge.alpha = paramParcel.readInt();
      localBadge.text = paramParcel.readString();
      localBadge.number = paramParcel.readInt();
      localBadge.maxCharacterCount = paramParcel.readInt();
      localBadge.maxNumber = paramParcel.readInt();
      localBadge.contentDescription = paramParcel.readString();
      localBadge.contentDescriptionNumberless = paramParcel.readString();
      localBadge.contentDescriptionQuantities = paramParcel.readInt();
      localBadge.gravity = ((Integer)paramParcel.readSerializable());
      localBadge.horizontalPadding = ((Integer)paramParcel.readSerializable());
      localBadge.verticalPadding = ((Integer)paramParcel.readSerializable());
      localBadge.horizontalOffsetWithoutText = ((Integer)paramParcel.readSerializable());
      localBadge.verticalOffsetWithoutText = ((Integer)paramParcel.readSerializable());
      localBadge.horizontalOffsetWithText = ((Integer)paramParcel.readSerializable());
      localBadge.verticalOffsetWithText = ((Integer)paramParcel.readSerializable());
      localBadge.largeFontVerticalOffsetAdjustment = ((Integer)paramParcel.readSerializable());
      localBadge.additionalHorizontalOffset = ((Integer)paramParcel.readSerializable());
      localBadge.additionalVerticalOffset = ((Integer)paramParcel.readSerializable());
      localBadge.visible = ((Boolean)paramParcel.readSerializable());
      localBadge.numberLocale = ((Locale)paramParcel.readSerializable());
      localBadge.autoAdjustToWithinGrandparentBounds = ((Boolean)paramParcel.readSerializable());
      localBadge.badgeFixedEdge = ((Integer)paramParcel.readSerializable());
      return localBadge;
    case 8:
      SliderSavedState localSlider = new SliderSavedState(paramParcel);
      localSlider.valueFrom = paramParcel.readFloat();
      localSlider.valueTo = paramParcel.readFloat();
      localSlider.values = new ArrayList();
      paramParcel.readList(localSlider.values, Float.class.getClassLoader());
      localSlider.stepSize = paramParcel.readFloat();
      // Expects an array with at least one element. A null or empty array throws here.
      localSlider.hasFocus = paramParcel.createBooleanArray()[0];
      return localSlider;
    case 9:
      MonthModel localStart = (MonthModel)paramParcel.readParcelable(MonthModel.class.getClassLoader());
      MonthModel localEnd = (MonthModel)paramParcel.readParcelable(MonthModel.class.getClassLoader());
      MonthModel localOpening = (MonthModel)paramParcel.readParcelable(MonthModel.class.getClassLoader());
      DateValidator localValidator = (DateValidator)paramParcel.readParcelable(DateValidator.class.getClassLoader());
      int localFirstDay = paramParcel.readInt();
      // The read order is start, end, opening, validator, first day. The constructor takes the
      // validator before the opening month.
      return new CalendarBounds(localStart, localEnd, localValidator, localOpening, localFirstDay);
    case 10:
      long localVideoId = paramParcel.readLong();
      String localVideoName = paramParcel.readString();
      String localVideoPath = paramParcel.readString();
      long localVideoSize = paramParcel.readLong();
      long localVideoDuration = paramParcel.readLong();
      String localVideoMimeType = paramParcel.readString();
      long localVideoDate = paramParcel.readLong();
      String localVideoFolder = paramParcel.readString();
      // The selected flag travels as an int, and any nonzero value means true.
      boolean localVideoSelected = paramParcel.readInt() != 0;
      return new CleanupVideo(localVideoId, localVideoName, localVideoPath, localVideoSize, localVideoDuration, localVideoMimeType, localVideoDate, localVideoFolder, localVideoSelected);
    case 11:
      return new DateValidator(paramParcel.readLong());
    case 12:
      return new DataSpec(paramParcel);
    case 13:
      return new SourceState(paramParcel);
    case 14:
      return new SearchSavedState(paramParcel);
    case 15:
      LaunchedItemInfo localLaunchedInfo = new LaunchedItemInfo();
      localLaunchedInfo.key = paramParcel.readString();
      localLaunchedInfo.requestCode = paramParcel.readInt();
      return localLaunchedInfo;
    case 16:
      ManagerState localManagerState = new ManagerState();
      localManagerState.primaryId = null;
      localManagerState.stateKeys = new ArrayList<>();
      localManagerState.entryStates = new ArrayList<>();
      localManagerState.activeIds = paramParcel.createStringArrayList();
      localManagerState.addedIds = paramParcel.createStringArrayList();
      localManagerState.records = ((RecordState[])paramParcel.createTypedArray(RecordState.CREATOR));
      localManagerState.recordIndex = paramParcel.readInt();
      localManagerState.primaryId = paramParcel.readString();
      localManagerState.stateKeys = paramParcel.createStringArrayList();
      localManagerState.entryStates = paramParcel.createTypedArrayList(EntryState.CREATOR);
      localManagerState.launchedItems = paramParcel.createTypedArrayList(LaunchedItemInfo.CREATOR);
      return localManagerState;
    case 17:
      return new ChildState(paramParcel);
    case 18:
      Parcelable localSenderParcelable = paramParcel.readParcelable(IntentSender.class.getClassLoader());
      // getClass() throws NullPointerException at once if no IntentSender was written. The fill-in
      // Intent may be null.
      localSenderParcelable.getClass();
      IntentSender localSender = (IntentSender)localSenderParcelable;
      Intent localFillInIntent = (Intent)paramParcel.readParcelable(Intent.class.getClassLoader());
      int localFlagsMask = paramParcel.readInt();
      int localFlagsValues = paramParcel.readInt();
      return new SenderRequest(localSender, localFillInIntent, localFlagsMask, localFlagsValues);
    case 19:
      AnchorState localAnchorState = new AnchorState();
      localAnchorState.anchorPosition = paramParcel.readInt();
      localAnchorState.anchorOffset = paramParcel.readInt();
      // Only exactly 1 counts as true. Any other int reads as false.
      localAnchorState.anchorFromEnd = paramParcel.readInt() == 1;
      return localAnchorState;
    case 20:
      return new ListSavedState(paramParcel);
    case 21:
      PickerSavedState localPickerState = new PickerSavedState(paramParcel);
      // readValue can yield null, so selectedIndex may be null.
      localPickerState.selectedIndex = ((Integer)paramParcel.readValue(PickerSavedState.class.getClassLoader()));
      return localPickerState;
    case 22:
      return new MediaBrowserCompat$MediaItem(paramParcel);
    case 23:
      MediaDescription localMediaDescription = MediaDescription.CREATOR.createFromParcel(paramParcel);
      String str1 = localMediaDescription.getMediaId();
      CharSequence localCharSequence1 = localMediaDescription.getTitle();
      CharSequence localCharSequence2 = localMediaDescription.getSubtitle();
      CharSequence localCharSequence3 = localMediaDescription.getDescription();
      Bitmap localBitmap = localMediaDescription.getIconBitmap();
      Uri localUri = localMediaDescription.getIconUri();
      Bundle localBundle1 = AudioUtil.unparcelBundle(localMediaDescription.getExtras());
      Bundle localExtras = null;
      Uri localUri1 = null;
      if (localBundle1 != null)
      {
        try
        {
          // Key removals below act on this copy, not on localBundle1.
          Bundle localBundle4 = new Bundle(localBundle1);
          Uri localUri2 = (Uri)localBundle4.getParcelable("android.support.v4.media.description.MEDIA_URI");
          if (localUri2 != null)
          {
            // A bundle holding only MEDIA_URI and NULL_BUNDLE_FLAG (size 2) stands for null
            // extras, and localExtras stays null. Otherwise both keys are stripped and the rest is
            // kept.
            if ((!localBundle4.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")) || (localBundle4.size() != 2))
            {
              localBundle4.remove("android.support.v4.media.description.MEDIA_URI");
              localBundle4.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
              localExtras = localBundle4;
            }
          }
          else
          {
            localExtras = localBundle4;
          }
          localUri1 = localUri2;
        }
        catch (RuntimeException localRuntimeException)
        {
          // On failure the extras are dropped and localUri1 stays null, so the media URI falls
          // back to getMediaUri().
          Logger2.warn("MediaDescriptionCompat", "Failed to parse extras", localRuntimeException);
          localExtras = null;
        }
      }
      else
      {
        localExtras = localBundle1;
      }
      // A MEDIA_URI stored in the extras takes precedence over the description's own media URI.
      if (localUri1 == null)
        localUri1 = localMediaDescription.getMediaUri();
      MediaItemDescription localMediaItemDescription = new MediaItemDescription(str1, localCharSequence1, localCharSequence2, localCharSequence3, localBitmap, localUri, localExtras, localUri1);
      // The result keeps the MediaDescription it was built from.
      localMediaItemDescription.platformDescription = localMediaDescription;
      return localMediaItemDescription;
    case 24:
      Object localObject6 = null;
      Object localObject5 = MediaDescription.CREATOR.createFromParcel(paramParcel);
      // When the platform creator returns null, this case returns null as well.
      if (localObject5 != null)
      {
        MediaDescription localMediaDescription1 = (MediaDescription)localObject5;
        String str2 = localMediaDescription1.getMediaId();
        CharSequence localCharSequence4 = localMediaDescription1.getTitle();
        CharSequence localCharSequence5 = localMediaDescription1.getSubtitle();
        CharSequence localCharSequence6 = localMediaDescription1.getDescription();
        Bitmap localBitmap2 = localMediaDescription1.getIconBitmap();
        Uri localUri3 = localMediaDescription1.getIconUri();
        Bundle localBundle6 = BookmarkController.unparcelBundle(localMediaDescription1.getExtras());
        if (localBundle6 != null)
          localBundle6 = new Bundle(localBundle6);
        Uri localUri5 = null;
        if (localBundle6 != null)
          localUri5 = (Uri)localBundle6.getParcelable("android.support.v4.media.description.MEDIA_URI");
        if (localUri5 != null)
        {
          // Same rule as the case above, without the try/catch. A bundle holding only the two
          // marker keys becomes null extras.
          if ((localBundle6.containsKey("android.support.v4.media.description.NULL_BUNDLE_FLAG")) && (localBundle6.size() == 2))
          {
            localBundle6 = null;
          }
          else
          {
            localBundle6.remove("android.support.v4.media.description.MEDIA_URI");
            localBundle6.remove("android.support.v4.media.description.NULL_BUNDLE_FLAG");
          }
        }
        // The MEDIA_URI from the extras wins, and getMediaUri() is the fallback.
        Uri localUri6 = localUri5 == null ? localMediaDescription1.getMediaUri() : localUri5;
        MediaDescriptionCompat localMediaDescriptionCompat = new MediaDescriptionCompat(str2, localCharSequence4, localCharSequence5, localCharSequence6, localBitmap2, localUri3, localBundle6, localUri6);
        localMediaDescriptionCompat.i = localMediaDescription1;
        localObject6 = localMediaDescriptionCompat;
      }
      return localObject6;
    case 25:
      VideoItem localVideoItem = new VideoItem();
      // All seven fields, including duration, size and date, are read as strings in this order.
      localVideoItem.id = paramParcel.readString();
      localVideoItem.title = paramParcel.readString();
      localVideoItem.path = paramParcel.readString();
      localVideoItem.folder = paramParcel.readString();
      localVideoItem.duration = paramParcel.readString();
      localVideoItem.size = paramParcel.readString();
      localVideoItem.date = paramParcel.readString();
      return localVideoItem;
    case 26:
      return new MediaStateData(paramParcel);
    case 27:
      return new MediaMetadataCompat(paramParcel);
    case 28:
    }
    return new SessionStateData(paramParcel);
  }
}
