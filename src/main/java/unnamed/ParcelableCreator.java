package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Bitmap;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaSessionCompat;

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
      return new MediaSessionCompat.QueueItem[paramInt];
    case 0:
      // library internal (its class is private to the library, no public API here):
      /*
      return new FlaggedValue[paramInt];
      */
      return null;
    case 1:
      // library internal (its class is private to the library, no public API here):
      /*
      return new IntSavedState[paramInt];
      */
      return null;
    case 2:
      // library internal (its class is private to the library, no public API here):
      /*
      return new ViewSavedState[paramInt];
      */
      return null;
    case 3:
      // library internal (its class is private to the library, no public API here):
      /*
      return new ToggleSavedState[paramInt];
      */
      return null;
    case 4:
      // library internal (its class is private to the library, no public API here):
      /*
      return new ItemSavedState[paramInt];
      */
      return null;
    case 5:
      // library internal (its class is private to the library, no public API here):
      /*
      return new RecordState[paramInt];
      */
      return null;
    case 6:
      // library internal (its class is private to the library, no public API here):
      /*
      return new EntryState[paramInt];
      */
      return null;
    case 7:
      // library internal (its class is private to the library, no public API here):
      /*
      return new BadgeSavedState[paramInt];
      */
      return null;
    case 8:
      // library internal (its class is private to the library, no public API here):
      /*
      return new SliderSavedState[paramInt];
      */
      return null;
    case 9:
      // library internal (its class is private to the library, no public API here):
      /*
      return new CalendarBounds[paramInt];
      */
      return null;
    case 10:
      return new CleanupVideo[paramInt];
    case 11:
      // library internal (its class is private to the library, no public API here):
      /*
      return new DateValidator[paramInt];
      */
      return null;
    case 12:
      // library internal (its class is private to the library, no public API here):
      /*
      return new DataSpec[paramInt];
      */
      return null;
    case 13:
      // library internal (its class is private to the library, no public API here):
      /*
      return new SourceState[paramInt];
      */
      return null;
    case 14:
      // library internal (its class is private to the library, no public API here):
      /*
      return new SearchSavedState[paramInt];
      */
      return null;
    case 15:
      // library internal (its class is private to the library, no public API here):
      /*
      return new LaunchedItemInfo[paramInt];
      */
      return null;
    case 16:
      // library internal (its class is private to the library, no public API here):
      /*
      return new ManagerState[paramInt];
      */
      return null;
    case 17:
      // library internal (its class is private to the library, no public API here):
      /*
      return new ChildState[paramInt];
      */
      return null;
    case 18:
      // library internal (its class is private to the library, no public API here):
      /*
      return new SenderRequest[paramInt];
      */
      return null;
    case 19:
      // library internal (its class is private to the library, no public API here):
      /*
      return new AnchorState[paramInt];
      */
      return null;
    case 20:
      // library internal (its class is private to the library, no public API here):
      /*
      return new ListSavedState[paramInt];
      */
      return null;
    case 21:
      // library internal (its class is private to the library, no public API here):
      /*
      return new PickerSavedState[paramInt];
      */
      return null;
    case 22:
      return new MediaBrowserCompat.MediaItem[paramInt];
    case 23:
      // library internal (its class is private to the library, no public API here):
      /*
      return new MediaItemDescription[paramInt];
      */
      return null;
    case 24:
      return new MediaDescriptionCompat[paramInt];
    case 25:
      return new VideoItem[paramInt];
    case 26:
      // library internal (its class is private to the library, no public API here):
      /*
      return new MediaStateData[paramInt];
      */
      return null;
    case 27:
      return new MediaMetadataCompat[paramInt];
    case 28:
    }
    // library internal (its class is private to the library, no public API here):
    /*
    return new SessionStateData[paramInt];
    */
    return null;
  }

  @Override
  public final Object createFromParcel(Parcel paramParcel)
  {
    switch (this.type)
    {
    default:
      return MediaSessionCompat.QueueItem.CREATOR.createFromParcel(paramParcel);
    case 0:
      // library internal (its class is private to the library, no public API here):
      /*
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
      */
      return null;
    case 1:
      // library internal (its class is private to the library, no public API here):
      /*
      IntSavedState localIntState = new IntSavedState();
      localIntState.value = paramParcel.readInt();
      return localIntState;
      */
      return null;
    case 2:
      // library internal (its class is private to the library, no public API here):
      /*
      return new ViewSavedState(paramParcel);
      */
      return null;
    case 3:
      // library internal (its class is private to the library, no public API here):
      /*
      ToggleSavedState localToggleState = new ToggleSavedState(paramParcel);
      // The super state is read first by the constructor, and the checked byte follows it. Any
      // nonzero byte means true.
      localToggleState.checked = (paramParcel.readByte() != 0);
      return localToggleState;
      */
      return null;
    case 4:
      // library internal (its class is private to the library, no public API here):
      /*
      return new ItemSavedState(paramParcel);
      */
      return null;
    case 5:
      // library internal (its class is private to the library, no public API here):
      /*
      return new RecordState(paramParcel);
      */
      return null;
    case 6:
      // library internal (its class is private to the library, no public API here):
      /*
      return new EntryState(paramParcel);
      */
      return null;
    case 7:
      // library internal (its class is private to the library, no public API here):
      /*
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
      */
      return null;
    case 8:
      // library internal (its class is private to the library, no public API here):
      /*
      SliderSavedState localSlider = new SliderSavedState(paramParcel);
      localSlider.valueFrom = paramParcel.readFloat();
      localSlider.valueTo = paramParcel.readFloat();
      localSlider.values = new ArrayList();
      paramParcel.readList(localSlider.values, Float.class.getClassLoader());
      localSlider.stepSize = paramParcel.readFloat();
      // Expects an array with at least one element. A null or empty array throws here.
      localSlider.hasFocus = paramParcel.createBooleanArray()[0];
      return localSlider;
      */
      return null;
    case 9:
      // library internal (its class is private to the library, no public API here):
      /*
      MonthModel localStart = (MonthModel)paramParcel.readParcelable(MonthModel.class.getClassLoader());
      MonthModel localEnd = (MonthModel)paramParcel.readParcelable(MonthModel.class.getClassLoader());
      MonthModel localOpening = (MonthModel)paramParcel.readParcelable(MonthModel.class.getClassLoader());
      DateValidator localValidator = (DateValidator)paramParcel.readParcelable(DateValidator.class.getClassLoader());
      int localFirstDay = paramParcel.readInt();
      // The read order is start, end, opening, validator, first day. The constructor takes the
      // validator before the opening month.
      return new CalendarBounds(localStart, localEnd, localValidator, localOpening, localFirstDay);
      */
      return null;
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
      // library internal (its class is private to the library, no public API here):
      /*
      return new DateValidator(paramParcel.readLong());
      */
      return null;
    case 12:
      // library internal (its class is private to the library, no public API here):
      /*
      return new DataSpec(paramParcel);
      */
      return null;
    case 13:
      // library internal (its class is private to the library, no public API here):
      /*
      return new SourceState(paramParcel);
      */
      return null;
    case 14:
      // library internal (its class is private to the library, no public API here):
      /*
      return new SearchSavedState(paramParcel);
      */
      return null;
    case 15:
      // library internal (its class is private to the library, no public API here):
      /*
      LaunchedItemInfo localLaunchedInfo = new LaunchedItemInfo();
      localLaunchedInfo.key = paramParcel.readString();
      localLaunchedInfo.requestCode = paramParcel.readInt();
      return localLaunchedInfo;
      */
      return null;
    case 16:
      // library internal (its class is private to the library, no public API here):
      /*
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
      */
      return null;
    case 17:
      // library internal (its class is private to the library, no public API here):
      /*
      return new ChildState(paramParcel);
      */
      return null;
    case 18:
      // library internal (its class is private to the library, no public API here):
      /*
      Parcelable localSenderParcelable = paramParcel.readParcelable(IntentSender.class.getClassLoader());
      // getClass() throws NullPointerException at once if no IntentSender was written. The fill-in
      // Intent may be null.
      localSenderParcelable.getClass();
      IntentSender localSender = (IntentSender)localSenderParcelable;
      Intent localFillInIntent = (Intent)paramParcel.readParcelable(Intent.class.getClassLoader());
      int localFlagsMask = paramParcel.readInt();
      int localFlagsValues = paramParcel.readInt();
      return new SenderRequest(localSender, localFillInIntent, localFlagsMask, localFlagsValues);
      */
      return null;
    case 19:
      // library internal (its class is private to the library, no public API here):
      /*
      AnchorState localAnchorState = new AnchorState();
      localAnchorState.anchorPosition = paramParcel.readInt();
      localAnchorState.anchorOffset = paramParcel.readInt();
      // Only exactly 1 counts as true. Any other int reads as false.
      localAnchorState.anchorFromEnd = paramParcel.readInt() == 1;
      return localAnchorState;
      */
      return null;
    case 20:
      // library internal (its class is private to the library, no public API here):
      /*
      return new ListSavedState(paramParcel);
      */
      return null;
    case 21:
      // library internal (its class is private to the library, no public API here):
      /*
      PickerSavedState localPickerState = new PickerSavedState(paramParcel);
      // readValue can yield null, so selectedIndex may be null.
      localPickerState.selectedIndex = ((Integer)paramParcel.readValue(PickerSavedState.class.getClassLoader()));
      return localPickerState;
      */
      return null;
    case 22:
      return MediaBrowserCompat.MediaItem.CREATOR.createFromParcel(paramParcel);
    case 23:
      // library internal (its class is private to the library, no public API here):
      /*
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
      */
      return null;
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
        Bundle localBundle6 = MediaSessionCompat.unparcelWithClassLoader(localMediaDescription1.getExtras());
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
        // the constructor is private in media compat: fromMediaDescription builds the same description
        /* MediaDescriptionCompat localMediaDescriptionCompat = new MediaDescriptionCompat(str2, localCharSequence4, localCharSequence5, localCharSequence6, localBitmap2, localUri3, localBundle6, localUri6); */
        MediaDescriptionCompat localMediaDescriptionCompat = MediaDescriptionCompat.fromMediaDescription(localMediaDescription1);
        /* localMediaDescriptionCompat.i = localMediaDescription1; */ // fromMediaDescription keeps the platform description
        localObject6 = localMediaDescriptionCompat;
      }
      return localObject6;
    case 25:
      VideoItem localVideoItem = new VideoItem();
      // All seven fields, including duration, size and date, are read as strings in this order.
      localVideoItem.id = paramParcel.readString();
      localVideoItem.title = paramParcel.readString();
      localVideoItem.path = paramParcel.readString();
      localVideoItem.displayName = paramParcel.readString();
      localVideoItem.duration = paramParcel.readString();
      localVideoItem.size = paramParcel.readString();
      localVideoItem.dateAdded = paramParcel.readString();
      return localVideoItem;
    case 26:
      // library internal (its class is private to the library, no public API here):
      /*
      return new MediaStateData(paramParcel);
      */
      return null;
    case 27:
      return MediaMetadataCompat.CREATOR.createFromParcel(paramParcel);
    case 28:
    }
    // library internal (its class is private to the library, no public API here):
    /*
    return new SessionStateData(paramParcel);
    */
    return null;
  }
}
