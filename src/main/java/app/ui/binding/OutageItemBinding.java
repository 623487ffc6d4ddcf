/*
 * Binds an OutageItem model to a card that shows a five-step outage tracker, several status texts,
 * visibility switches and a colour scheme. setModel registers the model as observable local field
 * 0, and setModel, onFieldChange and invalidateAll record what changed as bits in dirtyFlagsLow
 * before requesting a rebind. executeBindings takes and clears those bits under the object lock,
 * computes each value whose mask matches, then writes only the views whose mask matches, so one
 * property change touches only the views derived from it. Bit 0 (model replaced) and bit 33 (full
 * refresh) appear in every view-writing mask and therefore refresh the whole layout.
 */
package app.ui.binding;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.Observable;
import app.binding.SegmentedControlUtils;
import app.binding.SelectionAdapters;
import com.draratix.mobile.R;
import com.draratix.mobile.service.entity.EventSet;
import com.draratix.mobile.service.entity.OutageTrackerData;
import com.draratix.mobile.ui.common.control.AnimatedImageView;
import androidx.appcompat.content.res.AppCompatResources;
import app.listeners.OutageItem;
import app.outage.OutageStatus;
import outageitems.AlternateOutageItem;

/**
 * Keeps its own public final reference to each view it passes to the superclass constructor, plus
 * two words of dirty bits that decide which views the next executeBindings pass writes.
 */
public final class OutageItemBinding extends DetailLayoutBinding {
   /**
    * Maps a view id to its slot in the Object array that mapBindings fills; it is filled once in
    * the static block, before any instance exists, and within this class only the public
    * constructor reads it.
    */
   public static final SparseIntArray viewIdIndexes = new SparseIntArray();
   /**
    * Pending-change bits for the model: bit 0 means the whole model changed, bits 1 to 31 each
    * stand for one observed property (see onFieldChange), and bit 33 is the full-refresh bit set
    * by invalidateAll. Every read and write happens inside synchronized(this).
    */
   public long dirtyFlagsLow;
   /**
    * Second dirty word, cleared together with dirtyFlagsLow and checked by hasPendingBindings;
    * executeBindings decides what to write from dirtyFlagsLow alone.
    */
   public long dirtyFlagsHigh;

   static {
      // Each entry sends one view id to one of slots 36 to 43 of the 44-slot array built in the
      // public constructor.
      viewIdIndexes.put(2131362410, 36);
      viewIdIndexes.put(2131362412, 37);
      viewIdIndexes.put(2131362162, 38);
      viewIdIndexes.put(2131362148, 39);
      viewIdIndexes.put(2131363243, 40);
      viewIdIndexes.put(2131363240, 41);
      viewIdIndexes.put(2131363356, 42);
      viewIdIndexes.put(2131362124, 43);
   }

   // The tracker layout's views under this binding's names
   public final TextView captionLabel;
   public final TextView secondStepTitle;
   public final AppCompatImageView secondStepIcon;
   public final TextView secondStepLabel;
   public final TextView thirdStepTitle;
   public final AppCompatImageView thirdStepIcon;
   public final TextView thirdStepLabel;
   public final TextView fourthStepTitle;
   public final AppCompatImageView fourthStepIcon;
   public final TextView fourthStepLabel;
   public final View backgroundView;
   public final CardView card;
   public final ImageView infoIcon;
   public final AppCompatImageView firstStepIcon;
   public final TextView firstStepTitle;
   public final TextView firstStepLabel;
   public final ConstraintLayout trackerLayout;
   public final Button actionButton;
   public final TextView infoLabel;
   public final TextView fifthStepLabel;
   public final TextView statusMessageLabel;
   public final TextView updatedLabel;
   public final TextView titleLabel;
   public final AnimatedImageView animationView;
   public final TextView subtitleLabel;
   public final TextView fifthStepTitle;
   public final AppCompatImageView fifthStepIcon;
   public final TextView detailLabel;
   public final TextView noteLabel;
   public final ConstraintLayout bottomLayout;
   public final TextView footerLabel;
   public final TextView extraLabel;
   public final TextView hintLabel;
   public final View firstStepLine;
   public final View secondStepLine;
   public final View thirdStepLine;
   public final View fourthStepLine;

   /**
    * Entry point used on inflation: mapBindings walks the view tree under root and places tagged
    * views and the views listed in viewIdIndexes into a 44-element array, which the private
    * constructor then unpacks by slot.
    */
   public OutageItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, null, viewIdIndexes));
   }

   /** Slots 1 to 37 are the constructor's views in order (tags binding_1 .. binding_37 of layout_outage_tracker). */
   private OutageItemBinding(DataBindingComponent bindingComponent, View root, Object[] b) {
      this(bindingComponent, root, (TextView) b[1], (TextView) b[2], (AppCompatImageView) b[3], (TextView) b[4], (TextView) b[5], (AppCompatImageView) b[6], (TextView) b[7], (TextView) b[8], (AppCompatImageView) b[9], (TextView) b[10], (View) b[11], (CardView) b[12], (ImageView) b[13], (AppCompatImageView) b[14], (TextView) b[15], (TextView) b[16], (ConstraintLayout) b[17], (Button) b[18], (TextView) b[19], (TextView) b[20], (TextView) b[21], (TextView) b[22], (TextView) b[23], (AnimatedImageView) b[24], (TextView) b[25], (TextView) b[26], (AppCompatImageView) b[27], (TextView) b[28], (TextView) b[29], (ConstraintLayout) b[30], (TextView) b[31], (TextView) b[32], (TextView) b[33], (View) b[34], (View) b[35], (View) b[36], (View) b[37]);
      // Stores this binding as the root's tag, so the binding can later be found again from the
      // root view.
      setRootTag(root);
      // Sets the full-refresh bit and requests a rebind, so the first pass writes every view even
      // before setModel is called. With no model, texts become null, the card, tracker and other
      // toggles are hidden, step icons get the normal icon size, lines get the pending width, and
      // the colour block uses the non-alternate scheme.
      invalidateAll();
   }

   /**
    * Takes every view already resolved, forwards them to the superclass in the same order and also
    * stores each in this class's field of the same name. The argument order must match the casts
    * in the private constructor, which follow the binding slot numbers.
    */
   public OutageItemBinding(
           DataBindingComponent bindingComponent,
           View root,
           TextView captionLabel,
           TextView secondStepTitle,
           AppCompatImageView secondStepIcon,
           TextView secondStepLabel,
           TextView thirdStepTitle,
           AppCompatImageView thirdStepIcon,
           TextView thirdStepLabel,
           TextView fourthStepTitle,
           AppCompatImageView fourthStepIcon,
           TextView fourthStepLabel,
           View backgroundView,
           CardView card,
           ImageView infoIcon,
           AppCompatImageView firstStepIcon,
           TextView firstStepTitle,
           TextView firstStepLabel,
           ConstraintLayout trackerLayout,
           Button actionButton,
           TextView infoLabel,
           TextView fifthStepLabel,
           TextView statusMessageLabel,
           TextView updatedLabel,
           TextView titleLabel,
           AnimatedImageView animationView,
           TextView subtitleLabel,
           TextView fifthStepTitle,
           AppCompatImageView fifthStepIcon,
           TextView detailLabel,
           TextView noteLabel,
           ConstraintLayout bottomLayout,
           TextView footerLabel,
           TextView extraLabel,
           TextView hintLabel,
           View firstStepLine,
           View secondStepLine,
           View thirdStepLine,
           View fourthStepLine
   ) {
      super(
              bindingComponent,
              root,
              captionLabel,
              secondStepTitle,
              secondStepIcon,
              secondStepLabel,
              thirdStepTitle,
              thirdStepIcon,
              thirdStepLabel,
              fourthStepTitle,
              fourthStepIcon,
              fourthStepLabel,
              backgroundView,
              card,
              infoIcon,
              firstStepIcon,
              firstStepTitle,
              firstStepLabel,
              trackerLayout,
              actionButton,
              infoLabel,
              fifthStepLabel,
              statusMessageLabel,
              updatedLabel,
              titleLabel,
              animationView,
              subtitleLabel,
              fifthStepTitle,
              fifthStepIcon,
              detailLabel,
              noteLabel,
              bottomLayout,
              footerLabel,
              extraLabel,
              hintLabel,
              firstStepLine,
              secondStepLine,
              thirdStepLine,
              fourthStepLine
      );
      this.captionLabel = captionLabel;
      this.secondStepTitle = secondStepTitle;
      this.secondStepIcon = secondStepIcon;
      this.secondStepLabel = secondStepLabel;
      this.thirdStepTitle = thirdStepTitle;
      this.thirdStepIcon = thirdStepIcon;
      this.thirdStepLabel = thirdStepLabel;
      this.fourthStepTitle = fourthStepTitle;
      this.fourthStepIcon = fourthStepIcon;
      this.fourthStepLabel = fourthStepLabel;
      this.backgroundView = backgroundView;
      this.card = card;
      this.infoIcon = infoIcon;
      this.firstStepIcon = firstStepIcon;
      this.firstStepTitle = firstStepTitle;
      this.firstStepLabel = firstStepLabel;
      this.trackerLayout = trackerLayout;
      this.actionButton = actionButton;
      this.infoLabel = infoLabel;
      this.fifthStepLabel = fifthStepLabel;
      this.statusMessageLabel = statusMessageLabel;
      this.updatedLabel = updatedLabel;
      this.titleLabel = titleLabel;
      this.animationView = animationView;
      this.subtitleLabel = subtitleLabel;
      this.fifthStepTitle = fifthStepTitle;
      this.fifthStepIcon = fifthStepIcon;
      this.detailLabel = detailLabel;
      this.noteLabel = noteLabel;
      this.bottomLayout = bottomLayout;
      this.footerLabel = footerLabel;
      this.extraLabel = extraLabel;
      this.hintLabel = hintLabel;
      this.firstStepLine = firstStepLine;
      this.secondStepLine = secondStepLine;
      this.thirdStepLine = thirdStepLine;
      this.fourthStepLine = fourthStepLine;
   }

   /**
    * Ignores variableId and treats any variable as the model, returning true in every case. A
    * value that is not an OutageItem makes the cast throw ClassCastException, while null is
    * accepted and clears the model.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      this.setModel((OutageItem) variable);
      return true;
   }

   @Override
   public final void setModel(OutageItem model) {
      // Registers the model as observable local field 0, which is why onFieldChange reacts only to
      // localFieldId 0; a new model replaces the earlier registration in that slot.
      this.updateRegistration(0, model);
      this.model = model;
      synchronized(this) {
         // Bit 0 is part of every write mask in executeBindings, so replacing the model refreshes
         // all views.
         this.dirtyFlagsLow |= 1L;
      }

      // Notifies observers of this binding with id 997, then schedules the pass that will act on
      // bit 0.
      this.notifyPropertyChanged(997);
      this.requestRebind();
   }

   /**
    * Runs in two phases. It first computes a local value for each group whose mask intersects the
    * snapshot of dirty bits, then writes those values to views, filtering by the same masks again.
    * Locals of an unmatched group keep the defaults from its else branch, but the write phase
    * never reads them because it tests the same bits. Some compute steps also OR extra high bits
    * into the local copy; of those, only bit 44 is read later.
    */
   @Override
   public final void executeBindings() {
      long dirtyFlags;

      // Copies and clears both dirty words under the lock, so a change reported while views are
      // being written sets fresh bits and leads to a later pass instead of being lost.
      synchronized (this) {
         dirtyFlags = this.dirtyFlagsLow;
         this.dirtyFlagsLow = 0L;
         this.dirtyFlagsHigh = 0L;
      }

      // Each property read below sits behind an item != null test, so a null model yields each
      // branch's default value.
      app.listeners.BaseViewModel item = (app.listeners.BaseViewModel) this.model;
      String defaultStyle = null;
      boolean fifthTitleInProgress = false;
      int firstLineTint;
      int thirdLineTint;
      int secondLineTint;
      int fourthLineTint;
      String extraText;
      String footerText;
      boolean bottomVisible;
      String detailText;
      String infoText;
      boolean fifthStepTextVisible;
      boolean cardVisible;
      String noteText;
      float fourthLineWidth;
      float secondIconSize;
      int secondIcon;
      float secondLineWidth;
      int statusImage;
      boolean fifthTitleCompleted;
      int fifthIcon;
      String thirdStepText;
      String secondStepText;
      String title;
      int titleGravity;
      boolean hintVisible;
      Drawable bottomBackground;
      boolean trackerVisible;
      Drawable actionBackground;
      int backgroundColor;
      int thirdIcon;
      String fifthTextStyle;
      boolean subtitleVisible;
      String subtitle;
      int firstIcon;
      String thirdTitleStyle;
      float firstLineWidth;
      String firstTitleStyle;
      boolean actionVisible;
      String secondTitleStyle;
      String fourthTitleStyle;
      String fifthStepText;
      String firstStepText;
      float thirdIconSize;
      String updatedText;
      float thirdLineWidth;
      String statusMessage;
      String fifthStatus;
      String fourthStepText;
      String actionText;
      int fourthIcon;
      float fourthIconSize;
      boolean infoVisible;
      float firstIconSize;
      // Covers bits 0 to 33. When none of them is set, every local keeps the default from the
      // final else branch and no view is written.
      if ((0x3ffffffffL & dirtyFlags) != 0L) {
         // Each group follows one pattern: its mask combines bit 0, bit 33 and the single property
         // bit for that view. For example, thirdEventTime is read again when bit 27 (0x8000000) is
         // set.
         if ((dirtyFlags & 0x208000001L) != 0L && item != null) {
            thirdStepText = item.thirdEventTime;
         } else {
            thirdStepText = null;
         }

         // Bottom panel visibility follows crewInfoVisible on bit 19 (0x80000).
         if ((dirtyFlags & 0x200080001L) != 0L && item != null) {
            bottomVisible = item.crewInfoVisible;
         } else {
            bottomVisible = false;
         }

         // detailLabel shows fifthEventTime and is keyed to bit 30 (0x40000000).
         if ((dirtyFlags & 0x240000001L) != 0L && item != null) {
            detailText = item.fifthEventTime;
         } else {
            detailText = null;
         }

         // Info text follows bit 15 (0x8000); its visibility is decided separately on bit 14.
         if ((dirtyFlags & 0x200008001L) != 0L && item != null) {
            infoText = item.infoText;
         } else {
            infoText = null;
         }

         if ((dirtyFlags & 0x300000001L) != 0L && item != null) {
            item.getTrackerData();
         }

         // Visible only when statusVisible is true and causeText is non-null and
         // non-empty. This is re-evaluated on bit 16 (0x10000), while the text itself follows bit
         // 17 (0x20000), so a text change reported alone does not alter visibility.
         if ((dirtyFlags & 0x200010001L) != 0L && item != null && item.statusVisible) {
            String text = item.causeText;
            fifthStepTextVisible = !(text == null || text.length() == 0);
         } else {
            fifthStepTextVisible = false;
         }

         // Mask 0x200000005 ties card visibility to bit 2 (0x4); reportable drives the whole card,
         // so a null model hides it.
         if ((dirtyFlags & 0x200000005L) != 0L && item != null) {
            cardVisible = item.reportable;
         } else {
            cardVisible = false;
         }

         // inProgress decides whether the info icon and info label are shown, on bit 14 (0x4000).
         if ((dirtyFlags & 0x200004001L) != 0L && item != null) {
            infoVisible = item.inProgress;
         } else {
            infoVisible = false;
         }

         // noteLabel shows customersAffectedText on bit 21 (0x200000).
         if ((dirtyFlags & 0x200200001L) != 0L && item != null) {
            noteText = item.customersAffectedText;
         } else {
            noteText = null;
         }

         // Fourth step, keyed to bit 28 (0x10000000): title weight, icon, icon size and
         // connecting-line width are all derived from the status of fourthEvent.
         long fourthStepFlags = dirtyFlags & 0x210000001L;
         if (fourthStepFlags != 0L) {
            EventSet set;
            if (item != null) {
               set = item.fourthEvent;
            } else {
               set = null;
            }

            if (item != null) {
               // iconFor receives the event even when it is null; only a null model skips the call
               // and leaves icon 0.
               fourthIcon = item.iconFor(set);
            } else {
               fourthIcon = 0;
            }

            String status;
            if (set != null) {
               status = set.status;
            } else {
               status = null;
            }

            boolean titleMatches;
            boolean lineMatches;
            boolean iconMatches;
            // Title and icon key off string R.string.outage_tracker_step_in_progress, and the line off R.string.outage_tracker_step_completed. The strings
            // are read from the views' resources on each pass, so they follow the current
            // configuration. A null event or status makes all three false, giving a normal title,
            // icon size R.dimen.outage_tracker_icon and line width R.dimen.outage_tracker_line_pending.
            if (status != null) {
               titleMatches = status.equals(fourthStepTitle.getResources().getString(R.string.outage_tracker_step_in_progress));
               iconMatches = status.equals(fourthStepIcon.getResources().getString(R.string.outage_tracker_step_in_progress));
               lineMatches = status.equals(this.fourthStepLine.getResources().getString(R.string.outage_tracker_step_completed));
            } else {
               lineMatches = false;
               iconMatches = false;
               titleMatches = false;
            }

            if (fourthStepFlags != 0L) {
               dirtyFlags |= titleMatches ? 9007199254740992L : 4503599627370496L;
            }

            if ((dirtyFlags & 0x210000001L) != 0L) {
               dirtyFlags |= iconMatches ? 576460752303423488L : 288230376151711744L;
            }

            if ((dirtyFlags & 0x210000001L) != 0L) {
               dirtyFlags |= lineMatches ? 2305843009213693952L : 1152921504606846976L;
            }

            // Worked case: a status equal to the completed string gives a normal title, the normal
            // icon size and the done line width. A status equal to the in-progress string gives a
            // bold title, the current icon size and the pending line width.
            fourthTitleStyle = titleMatches ? "bold" : "normal";
            Resources resources;
            int dimenId;
            if (iconMatches) {
               resources = fourthStepIcon.getResources();
               dimenId = R.dimen.outage_tracker_icon_current;
            } else {
               resources = fourthStepIcon.getResources();
               dimenId = R.dimen.outage_tracker_icon;
            }

            // Both width and height of the icon are later set from this one value, so the icon
            // stays square.
            fourthIconSize = resources.getDimension(dimenId);
            Resources lineResources;
            int lineDimenId;
            if (lineMatches) {
               lineResources = this.fourthStepLine.getResources();
               lineDimenId = R.dimen.outage_tracker_line_done;
            } else {
               lineResources = this.fourthStepLine.getResources();
               lineDimenId = R.dimen.outage_tracker_line_pending;
            }

            fourthLineWidth = lineResources.getDimension(lineDimenId);
         } else {
            fourthTitleStyle = null;
            fourthIcon = 0;
            fourthLineWidth = 0.0F;
            fourthIconSize = 0.0F;
         }

         // Fourth-step time text follows bit 29 (0x20000000), independently of the step's status
         // group on bit 28.
         if ((dirtyFlags & 0x220000001L) != 0L && item != null) {
            fourthStepText = item.fourthEventTime;
         } else {
            fourthStepText = null;
         }

         // Fifth step, keyed to bit 18 (0x40000). Only the title style, the label style and the
         // icon are derived here; unlike steps one to four it has no line, and its icon size is
         // never set by this binding.
         long fifthEventFlags = dirtyFlags & 0x200040001L;
         if (fifthEventFlags != 0L) {
            EventSet set;
            if (item != null) {
               set = item.fifthEvent;
            } else {
               set = null;
            }

            if (set != null) {
               fifthStatus = set.status;
            } else {
               fifthStatus = null;
            }

            fifthIcon = item != null ? item.iconFor(set) : 0;
            boolean textMatches;
            if (fifthStatus != null) {
               // fifthTitleCompleted feeds the title style further down, and textMatches feeds the
               // label style just below.
               fifthTitleCompleted = fifthStatus.equals(fifthStepTitle.getResources().getString(R.string.outage_tracker_step_completed));
               textMatches = fifthStatus.equals(fifthStepLabel.getResources().getString(R.string.outage_tracker_step_completed));
            } else {
               fifthTitleCompleted = false;
               textMatches = false;
            }

            if (fifthEventFlags != 0L) {
               if (fifthTitleCompleted) {
                  dirtyFlags |= 0x200000000000L;
               } else {
                  // Bit 44 (0x100000000000) records that the fifth status did not equal string
                  // R.string.outage_tracker_step_completed. The second comparison after this block runs only when this bit is
                  // set.
                  dirtyFlags |= 0x100000000000L;
               }
            }

            if ((dirtyFlags & 0x200040001L) != 0L) {
               dirtyFlags |= textMatches ? 562949953421312L : 281474976710656L;
            }

            // This is the inverse of the step titles: the label is normal only on a match with
            // R.string.outage_tracker_step_completed, and bold for any other status, null included.
            if (textMatches) {
               fifthTextStyle = "normal";
            } else {
               fifthTextStyle = "bold";
            }
         } else {
            fifthStatus = null;
            fifthTextStyle = null;
            fifthTitleCompleted = false;
            fifthIcon = 0;
         }

         // Second-step time text follows bit 25 (0x2000000).
         if ((dirtyFlags & 0x202000001L) != 0L && item != null) {
            secondStepText = item.secondEventTime;
         } else {
            secondStepText = null;
         }

         // Title text follows statusDescription on bit 5 (0x20), while the title's gravity is
         // decided on bit 4.
         if ((dirtyFlags & 0x200000021L) != 0L && item != null) {
            title = item.statusDescription;
         } else {
            title = null;
         }

         // Sentinel that matches the -1 both status lookups produce when no OutageStatus is found;
         // only the statusMessage choice below uses it.
         int unmatched = -1;
         if ((dirtyFlags & 0x200000011L) != 0L && item != null) {
            // Gravity follows statusCode, looked up through OutageStatus and the shared switch map
            // on bit 4 (0x10). A code that maps to no status gives -1 and thus start alignment;
            // only a null model gives gravity 0.
            OutageStatus status = OutageStatus.Companion.fromValue(item.statusCode);
            int statusIndex;
            if (status == null) {
               statusIndex = -1;
            } else {
               statusIndex = app.listeners.BaseViewModel.WhenMappings.$SwitchMap$app$outage$OutageStatus[status.ordinal()];
            }

            // 17 = center, 8388611 = start
            if (statusIndex == 1) {
               titleGravity = Gravity.CENTER;
            } else {
               titleGravity = Gravity.START;
            }
         } else {
            titleGravity = 0;
         }

         // hintLabel visibility follows hintVisible on bit 13 (0x2000).
         if ((dirtyFlags & 0x200002001L) != 0L && item != null) {
            hintVisible = item.hintVisible;
         } else {
            hintVisible = false;
         }

         // Tracker layout visibility follows active through bit 1 (0x2); a null model hides it.
         if ((dirtyFlags & 0x200000003L) != 0L) {
            boolean visible;
            if (item != null) {
               visible = item.active;
            } else {
               visible = false;
            }

            if (visible) {
               trackerVisible = true;
            } else {
               trackerVisible = false;
            }
         } else {
            trackerVisible = false;
         }

         // Action label text is keyed to bit 10 (0x400), separately from the button's visibility
         // on bit 9 (0x200).
         actionText = (dirtyFlags & 0x200000401L) != 0L && item != null ? item.actionLabel : null;
         // Colour scheme, keyed to bit 8 (0x100). An AlternateOutageItem model switches every line
         // tint to the pending colour, the action button to the inactive drawable, the background
         // to picker_icon_light and the bottom panel to its alternate drawable; any other model,
         // and a null model, gets the done tints and the default drawables.
         long colorFlags = dirtyFlags & 0x200000101L;
         if (colorFlags != 0L) {
            boolean alternate;
            if (item != null) {
               // The model's runtime class, not a property, selects the scheme, so the colours are
               // re-evaluated only when bit 0, 8 or 33 is set.
               alternate = item instanceof AlternateOutageItem;
            } else {
               alternate = false;
            }

            if (colorFlags != 0L) {
               dirtyFlags |= !alternate ? 144256509679763456L : 72128254839881728L;
            }

            View firstLine = firstStepLine;
            if (!alternate) {
               firstLineTint = ViewDataBinding.getColorFromResource(firstLine, R.color.outage_tracker_line_done);
            } else {
               firstLineTint = ViewDataBinding.getColorFromResource(firstLine, R.color.outage_tracker_line_pending);
            }

            if (!alternate) {
               thirdLineTint = ViewDataBinding.getColorFromResource(thirdStepLine, R.color.outage_tracker_line_done);
            } else {
               thirdLineTint = ViewDataBinding.getColorFromResource(thirdStepLine, R.color.outage_tracker_line_pending);
            }

            View secondLine;
            int colorId;
            if (!alternate) {
               secondLine = secondStepLine;
               colorId = R.color.outage_tracker_line_done;
            } else {
               secondLine = secondStepLine;
               colorId = R.color.outage_tracker_line_pending;
            }

            secondLineTint = ViewDataBinding.getColorFromResource(secondLine, colorId);
            if (!alternate) {
               actionBackground = AppCompatResources.getDrawable(actionButton.getContext(), R.drawable.outage_tracker_action_active);
            } else {
               actionBackground = AppCompatResources.getDrawable(actionButton.getContext(), R.drawable.outage_tracker_action_inactive);
            }

            if (!alternate) {
               backgroundColor = ViewDataBinding.getColorFromResource(backgroundView, R.color.outage_tracker_background);
            } else {
               backgroundColor = ViewDataBinding.getColorFromResource(backgroundView, R.color.picker_icon_light);
            }

            if (!alternate) {
               fourthLineTint = ViewDataBinding.getColorFromResource(this.fourthStepLine, R.color.outage_tracker_line_done);
            } else {
               fourthLineTint = ViewDataBinding.getColorFromResource(this.fourthStepLine, R.color.outage_tracker_line_pending);
            }

            bottomBackground = AppCompatResources.getDrawable(bottomLayout.getContext(), !alternate ? R.drawable.outage_tracker_bottom : R.drawable.outage_tracker_bottom_alternate);
         } else {
            bottomBackground = null;
            actionBackground = null;
            fourthLineTint = 0;
            firstLineTint = 0;
            thirdLineTint = 0;
            secondLineTint = 0;
            backgroundColor = 0;
         }

         // Third step, keyed to bit 26 (0x4000000), applies the fourth step's rules to thirdEvent:
         // in-progress gives a bold title and the current icon size, and completed gives the done
         // line width.
         long thirdStepFlags = dirtyFlags & 0x204000001L;
         if (thirdStepFlags != 0L) {
            EventSet set;
            if (item != null) {
               set = item.thirdEvent;
            } else {
               set = null;
            }

            String status;
            if (set != null) {
               status = set.status;
            } else {
               status = null;
            }

            thirdIcon = item != null ? item.iconFor(set) : 0;
            boolean titleMatches;
            boolean lineMatches;
            boolean iconMatches;
            if (status != null) {
               lineMatches = status.equals(thirdStepLine.getResources().getString(R.string.outage_tracker_step_completed));
               iconMatches = status.equals(thirdStepIcon.getResources().getString(R.string.outage_tracker_step_in_progress));
               titleMatches = status.equals(thirdStepTitle.getResources().getString(R.string.outage_tracker_step_in_progress));
            } else {
               lineMatches = false;
               titleMatches = false;
               iconMatches = false;
            }

            if (thirdStepFlags != 0L) {
               dirtyFlags |= lineMatches ? 36028797018963968L : 18014398509481984L;
            }

            if ((dirtyFlags & 0x204000001L) != 0L) {
               dirtyFlags |= iconMatches ? Long.MIN_VALUE : 4611686018427387904L;
            }

            if ((dirtyFlags & 0x204000001L) != 0L) {
               dirtyFlags |= titleMatches ? 8796093022208L : 4398046511104L;
            }

            if (lineMatches) {
               thirdLineWidth = thirdStepLine.getResources().getDimension(R.dimen.outage_tracker_line_done);
            } else {
               thirdLineWidth = thirdStepLine.getResources().getDimension(R.dimen.outage_tracker_line_pending);
            }

            thirdIconSize = thirdStepIcon.getResources().getDimension(iconMatches ? R.dimen.outage_tracker_icon_current : R.dimen.outage_tracker_icon);
            thirdTitleStyle = titleMatches ? "bold" : "normal";
         } else {
            thirdTitleStyle = null;
            thirdIcon = 0;
            thirdIconSize = 0.0F;
            thirdLineWidth = 0.0F;
         }

         String subtitleValue;
         // Visibility is derived from subtitle on bit 6 (0x40), while the text itself follows bit
         // 7 (0x80); a null or empty subtitle hides the label.
         if ((dirtyFlags & 0x200000041L) != 0L && item != null && (subtitleValue = item.subtitle) != null && subtitleValue.length() > 0) {
            subtitleVisible = true;
         } else {
            subtitleVisible = false;
         }

         // updatedLabel text follows bit 11 (0x800).
         if ((dirtyFlags & 0x200000801L) != 0L && item != null) {
            updatedText = item.updatedText;
         } else {
            updatedText = null;
         }

         // First step, keyed to bit 22 (0x400000), applies the same status rules to firstEvent.
         long firstStepFlags = dirtyFlags & 0x200400001L;
         if (firstStepFlags != 0L) {
            EventSet set;
            if (item != null) {
               set = item.firstEvent;
            } else {
               set = null;
            }

            if (item != null) {
               firstIcon = item.iconFor(set);
            } else {
               firstIcon = 0;
            }

            String status;
            if (set != null) {
               status = set.status;
            } else {
               status = null;
            }

            boolean titleMatches;
            boolean lineMatches;
            boolean iconMatches;
            if (status != null) {
               iconMatches = status.equals(firstStepIcon.getResources().getString(R.string.outage_tracker_step_in_progress));
               titleMatches = status.equals(firstStepTitle.getResources().getString(R.string.outage_tracker_step_in_progress));
               lineMatches = status.equals(firstStepLine.getResources().getString(R.string.outage_tracker_step_completed));
            } else {
               lineMatches = false;
               iconMatches = false;
               titleMatches = false;
            }

            if (firstStepFlags != 0L) {
               dirtyFlags |= titleMatches ? 2199023255552L : 1099511627776L;
            }

            if ((dirtyFlags & 0x200400001L) != 0L) {
               dirtyFlags |= lineMatches ? 2251799813685248L : 1125899906842624L;
            }

            Resources resources;
            int dimenId;
            if (iconMatches) {
               resources = firstStepIcon.getResources();
               dimenId = R.dimen.outage_tracker_icon_current;
            } else {
               resources = firstStepIcon.getResources();
               dimenId = R.dimen.outage_tracker_icon;
            }

            firstIconSize = resources.getDimension(dimenId);
            if (titleMatches) {
               firstTitleStyle = "bold";
            } else {
               firstTitleStyle = "normal";
            }

            if (lineMatches) {
               firstLineWidth = firstStepLine.getResources().getDimension(R.dimen.outage_tracker_line_done);
            } else {
               firstLineWidth = firstStepLine.getResources().getDimension(R.dimen.outage_tracker_line_pending);
            }
         } else {
            firstTitleStyle = null;
            firstIcon = 0;
            firstLineWidth = 0.0F;
            firstIconSize = 0.0F;
         }

         // Second step, keyed to bit 24 (0x1000000), applies the same status rules to secondEvent.
         long secondStepFlags = dirtyFlags & 0x201000001L;
         if (secondStepFlags != 0L) {
            EventSet set;
            if (item != null) {
               set = item.secondEvent;
            } else {
               set = null;
            }

            String status;
            if (set != null) {
               status = set.status;
            } else {
               status = null;
            }

            secondIcon = item != null ? item.iconFor(set) : 0;
            boolean titleMatches;
            boolean lineMatches;
            boolean iconMatches;
            if (status != null) {
               iconMatches = status.equals(this.secondStepIcon.getResources().getString(R.string.outage_tracker_step_in_progress));
               titleMatches = status.equals(secondStepTitle.getResources().getString(R.string.outage_tracker_step_in_progress));
               lineMatches = status.equals(secondStepLine.getResources().getString(R.string.outage_tracker_step_completed));
            } else {
               iconMatches = false;
               lineMatches = false;
               titleMatches = false;
            }

            if (secondStepFlags != 0L) {
               dirtyFlags |= iconMatches ? 137438953472L : 68719476736L;
            }

            Resources resources;
            int dimenId;
            if (iconMatches) {
               resources = this.secondStepIcon.getResources();
               dimenId = R.dimen.outage_tracker_icon_current;
            } else {
               resources = this.secondStepIcon.getResources();
               dimenId = R.dimen.outage_tracker_icon;
            }

            secondIconSize = resources.getDimension(dimenId);
            if (titleMatches) {
               secondTitleStyle = "bold";
            } else {
               secondTitleStyle = "normal";
            }

            if (lineMatches) {
               secondLineWidth = secondStepLine.getResources().getDimension(R.dimen.outage_tracker_line_done);
            } else {
               secondLineWidth = secondStepLine.getResources().getDimension(R.dimen.outage_tracker_line_pending);
            }
         } else {
            secondTitleStyle = null;
            secondIcon = 0;
            secondLineWidth = 0.0F;
            secondIconSize = 0.0F;
         }

         // Status image follows bit 3 (0x8) and reads trackerStatus from getTrackerData(); missing
         // tracker data is treated like a null status.
         if ((dirtyFlags & 0x200000009L) != 0L && item != null) {
            OutageTrackerData data = item.getTrackerData();
            String trackerStatus;
            if (data != null) {
               trackerStatus = data.trackerStatus;
            } else {
               trackerStatus = null;
            }

            if (trackerStatus != null) {
               // The tracker status text is matched exactly and case-sensitively. Any other value,
               // and a null status, show image R.drawable.ic_outage_tracker_unknown; only a null model yields 0.
               switch (trackerStatus) {
                  case "Power Restored":
                     statusImage = R.drawable.ic_outage_tracker_en_route;
                     break;
                  case "Crew Assigned":
                     statusImage = R.drawable.ic_outage_tracker_reported;
                     break;
                  case "Crew En Route":
                     statusImage = R.drawable.ic_outage_tracker_assessing;
                     break;
                  case "Crew On Site":
                     statusImage = R.drawable.ic_outage_tracker_on_site;
                     break;
                  case "Outage Reported":
                     statusImage = R.drawable.ic_outage_tracker_restored;
                     break;
                  default:
                     statusImage = R.drawable.ic_outage_tracker_unknown;
                     break;
               }
            } else {
               statusImage = R.drawable.ic_outage_tracker_unknown;
            }
         } else {
            statusImage = 0;
         }

         // Each of the texts below comes straight from one model property on its own bit: footer
         // on bit 20, cause text on bit 17, first-step time on bit 23, subtitle on bit 7, action
         // visibility on bit 9 and last-update text on bit 31.
         if ((dirtyFlags & 0x200100001L) != 0L && item != null) {
            footerText = item.outageIdText;
         } else {
            footerText = null;
         }

         if ((dirtyFlags & 0x200020001L) != 0L && item != null) {
            fifthStepText = item.causeText;
         } else {
            fifthStepText = null;
         }

         if ((dirtyFlags & 0x200800001L) != 0L && item != null) {
            firstStepText = item.firstEventTime;
         } else {
            firstStepText = null;
         }

         if ((dirtyFlags & 0x200000081L) != 0L && item != null) {
            subtitle = item.subtitle;
         } else {
            subtitle = null;
         }

         if ((dirtyFlags & 0x200000201L) != 0L && item != null) {
            actionVisible = item.actionVisible;
         } else {
            actionVisible = false;
         }

         if ((dirtyFlags & 0x280000001L) != 0L && item != null) {
            extraText = item.lastUpdateText;
         } else {
            extraText = null;
         }

         // Status message follows bit 12 (0x1000) only, so a change signalled only on bit 30
         // updates detailLabel but leaves this label as it was, even when the message shown is
         // fifthEventTime. Unlike the title gravity, which looks up statusCode, this lookup uses
         // the tracker data's trackerStatus.
         if ((dirtyFlags & 0x200001001L) != 0L && item != null) {
            OutageTrackerData data = item.getTrackerData();
            String trackerStatus;
            OutageStatus status;
            if (data != null && (trackerStatus = data.trackerStatus) != null) {
               status = OutageStatus.Companion.fromValue(trackerStatus);
            } else {
               status = null;
            }

            // Switch index 1 swaps in fifthEventTime for the status message. Missing tracker data, a
            // null tracker status or a failed lookup gives -1 and keeps statusMessage.
            statusMessage = (status != null ? app.listeners.BaseViewModel.WhenMappings.$SwitchMap$app$outage$OutageStatus[status.ordinal()] : unmatched) == 1 ? item.fifthEventTime : item.statusMessage;
         } else {
            statusMessage = null;
         }
      } else {
         // No relevant bit is set, so every local gets a default; since no write mask can match
         // either, none of these defaults reaches a view.
         fifthStatus = null;
         secondStepText = null;
         fourthTitleStyle = null;
         thirdTitleStyle = null;
         secondTitleStyle = null;
         thirdStepText = null;
         subtitle = null;
         title = null;
         updatedText = null;
         statusMessage = null;
         fifthStepText = null;
         actionText = null;
         firstStepText = null;
         firstTitleStyle = null;
         fourthStepText = null;
         extraText = null;
         footerText = null;
         fifthTextStyle = null;
         detailText = null;
         infoText = null;
         noteText = null;
         bottomBackground = null;
         actionBackground = null;
         thirdIcon = 0;
         secondIcon = 0;
         fifthTitleCompleted = false;
         fourthIcon = 0;
         subtitleVisible = false;
         statusImage = 0;
         titleGravity = 0;
         actionVisible = false;
         trackerVisible = false;
         fourthLineTint = 0;
         firstLineTint = 0;
         thirdLineTint = 0;
         secondLineTint = 0;
         hintVisible = false;
         bottomVisible = false;
         fifthStepTextVisible = false;
         cardVisible = false;
         infoVisible = false;
         fifthIcon = 0;
         backgroundColor = 0;
         firstIcon = 0;
         thirdIconSize = 0.0F;
         fourthIconSize = 0.0F;
         thirdLineWidth = 0.0F;
         secondLineWidth = 0.0F;
         secondIconSize = 0.0F;
         fourthLineWidth = 0.0F;
         firstIconSize = 0.0F;
         firstLineWidth = 0.0F;
      }

      // This comparison runs only when the fifth event was evaluated in this pass and did not
      // already match R.string.outage_tracker_step_completed, so a match skips the second resource lookup. A null status
      // leaves the flag false.
      if ((dirtyFlags & 0x100000000000L) != 0L && fifthStatus != null) {
         fifthTitleInProgress = fifthStatus.equals(fifthStepTitle.getResources().getString(R.string.outage_tracker_step_in_progress));
      }

      long fifthStepFlags = dirtyFlags & 0x200040001L;
      // The title is bold when the fifth status equals either R.string.outage_tracker_step_completed or R.string.outage_tracker_step_in_progress, and normal
      // otherwise, including for a null status. The null default is never applied, because the
      // matching apply step tests the same flags.
      String fifthTitleStyle = fifthStepFlags != 0L ? (fifthTitleCompleted ? true : fifthTitleInProgress) ? "bold" : "normal" : defaultStyle;
      // Write phase: each block runs only when its mask intersects the snapshot, so it always
      // writes the value computed for the same mask above.
      if ((dirtyFlags & 0x201000001L) != 0L) {
         com.google.android.gms.internal.measurement.e0_2.f(secondStepTitle, secondTitleStyle);
         // Width and height both take the computed dimension, so a status change resizes the icon
         // in place; the line beside it gets only a width here, and its tint comes from the colour
         // block.
         SelectionAdapters.setWidth(this.secondStepIcon, secondIconSize);
         SelectionAdapters.setHeight(this.secondStepIcon, secondIconSize);
         this.secondStepIcon.setImageResource(secondIcon);
         SelectionAdapters.setWidth(secondStepLine, secondLineWidth);
      }

      if ((dirtyFlags & 0x202000001L) != 0L) {
         // TextViewBindingAdapter.setText leaves the view untouched when the new text equals the
         // current one, so applying an unchanged text again does no work.
         TextViewBindingAdapter.setText(secondStepLabel, secondStepText);
      }

      if ((dirtyFlags & 0x204000001L) != 0L) {
         com.google.android.gms.internal.measurement.e0_2.f(thirdStepTitle, thirdTitleStyle);
         SelectionAdapters.setWidth(thirdStepIcon, thirdIconSize);
         SelectionAdapters.setHeight(thirdStepIcon, thirdIconSize);
         thirdStepIcon.setImageResource(thirdIcon);
         SelectionAdapters.setWidth(thirdStepLine, thirdLineWidth);
      }

      if ((dirtyFlags & 0x208000001L) != 0L) {
         TextViewBindingAdapter.setText(thirdStepLabel, thirdStepText);
      }

      if ((dirtyFlags & 0x210000001L) != 0L) {
         com.google.android.gms.internal.measurement.e0_2.f(fourthStepTitle, fourthTitleStyle);
         SelectionAdapters.setWidth(fourthStepIcon, fourthIconSize);
         SelectionAdapters.setHeight(fourthStepIcon, fourthIconSize);
         fourthStepIcon.setImageResource(fourthIcon);
         SelectionAdapters.setWidth(this.fourthStepLine, fourthLineWidth);
      }

      if ((dirtyFlags & 0x220000001L) != 0L) {
         TextViewBindingAdapter.setText(this.fourthStepLabel, fourthStepText);
      }

      if ((dirtyFlags & 0x200000101L) != 0L) {
         // A new ColorDrawable is created on each colour pass from the resolved colour int.
         backgroundView.setBackground(new ColorDrawable(backgroundColor));
         actionButton.setBackground(actionBackground);
         bottomLayout.setBackground(bottomBackground);
         // setBackgroundTintList exists only from API 21, so on older devices this binding does
         // not tint the lines, while the background and drawables still change.
         if (ViewDataBinding.SDK_INT >= 21) {
            firstStepLine.setBackgroundTintList(ColorStateList.valueOf(firstLineTint));
            secondStepLine.setBackgroundTintList(ColorStateList.valueOf(secondLineTint));
            thirdStepLine.setBackgroundTintList(ColorStateList.valueOf(thirdLineTint));
            this.fourthStepLine.setBackgroundTintList(ColorStateList.valueOf(fourthLineTint));
         }
      }

      if ((dirtyFlags & 0x200000005L) != 0L) {
         SegmentedControlUtils.setVisibleIf(card, cardVisible);
      }

      if ((dirtyFlags & 0x200004001L) != 0L) {
         // Icon and label share one flag, so they always appear or disappear together.
         SegmentedControlUtils.setVisibleIf(infoIcon, infoVisible);
         SegmentedControlUtils.setVisibleIf(infoLabel, infoVisible);
      }

      if ((dirtyFlags & 0x200400001L) != 0L) {
         SelectionAdapters.setWidth(firstStepIcon, firstIconSize);
         SelectionAdapters.setHeight(firstStepIcon, firstIconSize);
         firstStepIcon.setImageResource(firstIcon);
         com.google.android.gms.internal.measurement.e0_2.f(firstStepTitle, firstTitleStyle);
         SelectionAdapters.setWidth(firstStepLine, firstLineWidth);
      }

      if ((dirtyFlags & 0x200800001L) != 0L) {
         TextViewBindingAdapter.setText(firstStepLabel, firstStepText);
      }

      if ((dirtyFlags & 0x200000003L) != 0L) {
         SegmentedControlUtils.setVisibleIf(trackerLayout, trackerVisible);
      }

      if ((dirtyFlags & 0x200000201L) != 0L) {
         SegmentedControlUtils.setVisibleIf(actionButton, actionVisible);
      }

      if ((dirtyFlags & 0x200000401L) != 0L) {
         TextViewBindingAdapter.setText(actionButton, actionText);
      }

      if ((dirtyFlags & 0x200008001L) != 0L) {
         TextViewBindingAdapter.setText(infoLabel, infoText);
      }

      if ((dirtyFlags & 0x200010001L) != 0L) {
         SegmentedControlUtils.setVisibleIf(fifthStepLabel, fifthStepTextVisible);
      }

      if ((dirtyFlags & 0x200020001L) != 0L) {
         TextViewBindingAdapter.setText(fifthStepLabel, fifthStepText);
      }

      // fifthStepFlags was taken after the compute phase, but its mask holds no bit above 33, so
      // the high bits ORed in while computing do not affect it.
      if (fifthStepFlags != 0L) {
         com.google.android.gms.internal.measurement.e0_2.f(fifthStepLabel, fifthTextStyle);
         com.google.android.gms.internal.measurement.e0_2.f(fifthStepTitle, fifthTitleStyle);
         // Only the image resource changes for the fifth icon; its size stays as laid out.
         fifthStepIcon.setImageResource(fifthIcon);
      }

      if ((dirtyFlags & 0x200001001L) != 0L) {
         TextViewBindingAdapter.setText(statusMessageLabel, statusMessage);
      }

      if ((dirtyFlags & 0x200000801L) != 0L) {
         TextViewBindingAdapter.setText(updatedLabel, updatedText);
      }

      if ((dirtyFlags & 0x200000011L) != 0L) {
         titleLabel.setGravity(titleGravity);
      }

      if ((dirtyFlags & 0x200000021L) != 0L) {
         TextViewBindingAdapter.setText(titleLabel, title);
      }

      if ((dirtyFlags & 0x200000009L) != 0L) {
         AnimatedImageView imageView = animationView;
         // statusImage is 0 here only when the model is null.
         imageView.setImageResource(statusImage);
      }

      if ((dirtyFlags & 0x200000041L) != 0L) {
         SegmentedControlUtils.setVisibleIf(subtitleLabel, subtitleVisible);
      }

      if ((dirtyFlags & 0x200000081L) != 0L) {
         TextViewBindingAdapter.setText(subtitleLabel, subtitle);
      }

      if ((dirtyFlags & 0x240000001L) != 0L) {
         TextViewBindingAdapter.setText(detailLabel, detailText);
      }

      if ((dirtyFlags & 0x200200001L) != 0L) {
         TextViewBindingAdapter.setText(noteLabel, noteText);
      }

      if ((dirtyFlags & 0x200080001L) != 0L) {
         SegmentedControlUtils.setVisibleIf(bottomLayout, bottomVisible);
      }

      if ((dirtyFlags & 0x200100001L) != 0L) {
         TextViewBindingAdapter.setText(footerLabel, footerText);
      }

      if ((dirtyFlags & 0x280000001L) != 0L) {
         TextViewBindingAdapter.setText(extraLabel, extraText);
      }

      if ((dirtyFlags & 0x200002001L) != 0L) {
         SegmentedControlUtils.setVisibleIf(hintLabel, hintVisible);
      }
   }

   /**
    * Returns true while either dirty word has any bit set, whether from setModel, onFieldChange or
    * invalidateAll, and false once executeBindings has taken its snapshot.
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlagsLow != 0L || dirtyFlagsHigh != 0L) return true;
      }
      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Overwrites rather than ORs the dirty word with bit 33; pending property bits are
         // dropped, and bit 33 alone still reaches every write mask.
         dirtyFlagsLow = 8589934592L;
         dirtyFlagsHigh = 0L;
      }

      requestRebind();
   }

   /**
    * Turns a change notification from the registered model into a dirty bit. Only local field 0 is
    * observed: fieldId 0 marks the whole model, each recognised fieldId sets its own bits, and an
    * unknown fieldId returns false with no bit set. Returning true tells the data binding
    * framework that a rebind is needed.
    */
   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         return false;
      } else {
         OutageItem item = (OutageItem) object;
         // fieldId 0 sets bit 0, the same bit setModel sets, so every group is recomputed.
         if (fieldId == 0) {
            synchronized (this) {
               dirtyFlagsLow |= 0x1L;
            }

            return true;
         } else if (fieldId == 593) {
            synchronized (this) {
               dirtyFlagsLow |= 0xfffffefeL;
            }

            return true;
         } else if (fieldId == 597) {
            synchronized (this) {
               dirtyFlagsLow |= 0x2L;
            }

            return true;
         } else if (fieldId == 704) {
            synchronized (this) {
               dirtyFlagsLow |= 0x4L;
            }

            return true;
         } else if (fieldId == 960) {
            synchronized (this) {
               dirtyFlagsLow |= 0x8L;
            }

            return true;
         } else if (fieldId == 393) {
            synchronized (this) {
               dirtyFlagsLow |= 0x10L;
            }

            return true;
         } else if (fieldId == 595) {
            synchronized (this) {
               dirtyFlagsLow |= 0x20L;
            }

            return true;
         } else if (fieldId == 850) {
            synchronized (this) {
               dirtyFlagsLow |= 0x40L;
            }

            return true;
         } else if (fieldId == 596) {
            synchronized (this) {
               dirtyFlagsLow |= 0x80L;
            }

            return true;
         } else if (fieldId == 915) {
            synchronized (this) {
               dirtyFlagsLow |= 0x100L;
            }

            return true;
         } else if (fieldId == 774) {
            synchronized (this) {
               dirtyFlagsLow |= 0x200L;
            }

            return true;
         } else if (fieldId == 30) {
            synchronized (this) {
               dirtyFlagsLow |= 0x400L;
            }

            return true;
         } else if (fieldId == 324) {
            synchronized (this) {
               dirtyFlagsLow |= 0x800L;
            }

            return true;
         } else if (fieldId == 322) {
            synchronized (this) {
               dirtyFlagsLow |= 0x1000L;
            }

            return true;
         } else if (fieldId == 887) {
            synchronized (this) {
               dirtyFlagsLow |= 0x2000L;
            }

            return true;
         } else if (fieldId == 824) {
            synchronized (this) {
               dirtyFlagsLow |= 0x4000L;
            }

            return true;
         } else if (fieldId == 594) {
            synchronized (this) {
               dirtyFlagsLow |= 0x8000L;
            }

            return true;
         } else if (fieldId == 797) {
            synchronized (this) {
               dirtyFlagsLow |= 0x10000L;
            }

            return true;
         } else if (fieldId == 578) {
            synchronized (this) {
               dirtyFlagsLow |= 0x20000L;
            }

            return true;
         } else if (fieldId == 657) {
            synchronized (this) {
               dirtyFlagsLow |= 0x40000L;
            }

            return true;
         } else if (fieldId == 878) {
            synchronized (this) {
               dirtyFlagsLow |= 0x80000L;
            }

            return true;
         } else if (fieldId == 229) {
            synchronized (this) {
               dirtyFlagsLow |= 0x100000L;
            }

            return true;
         } else if (fieldId == 592) {
            synchronized (this) {
               dirtyFlagsLow |= 0x200000L;
            }

            return true;
         } else if (fieldId == 587) {
            synchronized (this) {
               dirtyFlagsLow |= 0x400000L;
            }

            return true;
         } else if (fieldId == 586) {
            synchronized (this) {
               dirtyFlagsLow |= 0x800000L;
            }

            return true;
         } else if (fieldId == 192) {
            synchronized (this) {
               dirtyFlagsLow |= 0x1000000L;
            }

            return true;
         } else if (fieldId == 191) {
            synchronized (this) {
               dirtyFlagsLow |= 0x2000000L;
            }

            return true;
         } else if (fieldId == 195) {
            synchronized (this) {
               dirtyFlagsLow |= 0x4000000L;
            }

            return true;
         } else if (fieldId == 194) {
            synchronized (this) {
               dirtyFlagsLow |= 0x8000000L;
            }

            return true;
         } else if (fieldId == 198) {
            synchronized (this) {
               dirtyFlagsLow |= 0x10000000L;
            }

            return true;
         } else if (fieldId == 199) {
            synchronized (this) {
               dirtyFlagsLow |= 0x20000000L;
            }

            return true;
         } else if (fieldId == 656) {
            synchronized (this) {
               dirtyFlagsLow |= 0x40000000L;
            }

            return true;
         } else if (fieldId == 979) {
            synchronized (this) {
               dirtyFlagsLow |= 0x80000000L;
            }

            return true;
         } else {
            return false;
         }
      }
   }
}
