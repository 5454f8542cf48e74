/*
 * Drives the alert-bar layout from an AlertBarViewModel and an optional cancelable view.
 * executeBindings copies colors, styled titles, icons, expand state, swipe-up state and an
 * outside-tap listener onto the views, and a click on the slot-7 view calls the view model's
 * onTitleClick. The view model is registered as an observable in slot 0, so its notifications
 * reach onChangeViewModel, which turns field ids into dirty bits. The bits are 0x1 for the view
 * model or a full change, 0x2 for the cancelable view, 0x4 for field 161, 0x8 for field 105 and
 * 0x10 for the first or a forced pass.
 */
package se.ixtalin.capp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding implementation for the tc_widget_alert_bar layout.
 */
public class TcWidgetAlertBarBindingImpl extends TcWidgetAlertBarBinding implements se.ixtalin.capp.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With no id map, every bound view is found by its tag, which is why the constructor clears
    // the tag on all twelve.
    sViewsWithIds = null;
  }

  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * The root, the swipe-up view and the slot-7 view have no public field, so they are held here
   * for executeBindings.
   */
  @NonNull
  private final se.ixtalin.capp.widget.TcSwipeUpView mboundView1;

  @NonNull
  private final android.view.View mboundView7;

  // listeners
  @Nullable
  private final android.view.View.OnClickListener mCallback15;

  public TcWidgetAlertBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The twelve slots are: 0 root LinearLayout, 1 swipe-up view, 2 title container, 3 title, 4
    // subtitle, 5 icon, 6 arrow, 7 plain view, 8 expandable view, 9 text, 10 bottom divider and 11
    // left divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private TcWidgetAlertBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed slot, used by updateRegistration(0, ...) for the view model.
    super(bindingComponent, root, 1
        , (se.ixtalin.capp.widget.TcTextView) bindings[6]
        , (android.view.View) bindings[10]
        , (se.ixtalin.capp.widget.expandable.ExpandableView) bindings[8]
        , (se.ixtalin.capp.widget.TcTextView) bindings[5]
        , (android.view.View) bindings[11]
        , (se.ixtalin.capp.widget.TcTextView) bindings[4]
        , (se.ixtalin.capp.widget.TcTextView) bindings[9]
        , (se.ixtalin.capp.widget.TcTextView) bindings[3]
        , (android.widget.RelativeLayout) bindings[2]
        );
    this.arrow.setTag(null);
    this.bottomDivider.setTag(null);
    this.expandableView.setTag(null);
    this.icon.setTag(null);
    this.leftDivider.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (se.ixtalin.capp.widget.TcSwipeUpView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView7 = (android.view.View) bindings[7];
    this.mboundView7.setTag(null);
    this.tvSubtitle.setTag(null);
    this.tvText.setTag(null);
    this.tvTitle.setTag(null);
    this.tvTitleContainer.setTag(null);
    setRootTag(root);
    // listeners
    mCallback15 = new se.ixtalin.capp.generated.callback.OnClickListener(this, 1);
    // Bit 0x10 is the only bit that attaches mCallback15 in executeBindings, so the listener is
    // set on the first pass and again after any later invalidateAll.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the flags with 0x10 alone; every mask in executeBindings includes it, so all
        // views refresh.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Ids 12 and 79 are the ids the two setters pass to notifyPropertyChanged; any other id
    // returns false.
    if (12 == variableId) {
      setCancelableView((android.view.View) variable);
    }
    else if (79 == variableId) {
      setViewModel((se.ixtalin.capp.viewmodels.AlertBarViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCancelableView(@Nullable android.view.View CancelableView) {
    // A plain View is not observed, so only bit 0x2 is set, and only the outside-tap listener is
    // rebound, with this view as its last argument.
    this.mCancelableView = CancelableView;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setViewModel(@Nullable se.ixtalin.capp.viewmodels.AlertBarViewModel ViewModel) {
        // Registering before the field is written moves the observer from the old view model to
        // the new one; a null argument just drops it.
        updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(79);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((se.ixtalin.capp.viewmodels.AlertBarViewModel) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(se.ixtalin.capp.viewmodels.AlertBarViewModel ViewModel, int fieldId) {
    // Field id 0 sets the same bit as setViewModel and refreshes everything fed by the view model;
    // ids 161 and 105 set narrower bits, and any other id is ignored with false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 161) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 105) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking and zeroing the flags in one locked step keeps changes that arrive during the pass
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelIsExpandableVisibility = 0;
    int viewModelBackgroundColor = 0;
    android.view.View cancelableView = mCancelableView;
    java.lang.String viewModelArrowIcon = null;
    int viewModelArrowIconVisibility = 0;
    int viewModelAccentColor = 0;
    boolean viewModelIsExpanded = false;
    boolean viewModelIsExpandable = false;
    int viewModelTitleStyle = 0;
    android.text.SpannableString viewModelColoredTitle = null;
    android.view.View.OnTouchListener viewModelOutsideTouchListener = null;
    android.text.method.MovementMethod viewModelLinkMovementMethod = null;
    android.text.SpannableString viewModelExpandedMessage = null;
    java.lang.String viewModelIcon = null;
    se.ixtalin.capp.viewmodels.AlertBarViewModel viewModel = mViewModel;
    int viewModelSubtitleVisibility = 0;
    android.text.SpannableString viewModelColoredSubTitle = null;
    boolean viewModelIsSwipeUpEnabled = false;
    int viewModelSubtitleStyle = 0;
    boolean viewModelIsShown = false;

    if ((dirtyFlags & 0x1fL) != 0) {


        // Mask 0x11 re-reads most view model values only for a new view model, a field-0
        // notification or a full pass. With a null view model, colors stay 0, texts stay null and
        // the int visibilities stay 0, which is View.VISIBLE, while the slot-7 view goes GONE
        // because isExpandable stays false.
        if ((dirtyFlags & 0x11L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isExpandable()
                    viewModelIsExpandable = viewModel.isExpandable();
                    // read viewModel.getBackgroundColor(getRoot().getContext())
                    viewModelBackgroundColor = viewModel.getBackgroundColor(getRoot().getContext());
                    // read viewModel.getArrowIconVisibility()
                    viewModelArrowIconVisibility = viewModel.getArrowIconVisibility();
                    // read viewModel.getAccentColor(getRoot().getContext())
                    viewModelAccentColor = viewModel.getAccentColor(getRoot().getContext());
                    // read viewModel.getSubTitleVisibility()
                    viewModelSubtitleVisibility = viewModel.getSubTitleVisibility();
                    // read viewModel.isExpanded()
                    viewModelIsExpanded = viewModel.isExpanded();
                    // read viewModel.getTitleStyle()
                    viewModelTitleStyle = viewModel.getTitleStyle();
                    // read viewModel.getColoredTitle(getRoot().getContext())
                    viewModelColoredTitle = viewModel.getColoredTitle(getRoot().getContext());
                    // read viewModel.getLinkMovementMethod()
                    viewModelLinkMovementMethod = viewModel.getLinkMovementMethod();
                    // read viewModel.getExpandedMessage()
                    viewModelExpandedMessage = viewModel.getExpandedMessage();
                    // read viewModel.getIcon()
                    viewModelIcon = viewModel.getIcon();
                    // read viewModel.getColoredSubTitle(getRoot().getContext())
                    viewModelColoredSubTitle = viewModel.getColoredSubTitle(getRoot().getContext());
                    // read viewModel.getSubtitleStyle()
                    viewModelSubtitleStyle = viewModel.getSubtitleStyle();
                }


                if((dirtyFlags & 0x11L) != 0) {
                    if(viewModelIsExpandable) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read viewModel.isExpandable() ? View.VISIBLE : View.GONE
                viewModelIsExpandableVisibility = ((viewModelIsExpandable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x15 adds bit 0x4. A field-161 notification gives dirtyFlags 0x4, so this block
        // runs, while 0x4&0x11, 0x4&0x19 and 0x4&0x13 are all 0 and nothing else is re-read.
        if ((dirtyFlags & 0x15L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isSwipeUpEnabled()
                    viewModelIsSwipeUpEnabled = viewModel.isSwipeUpEnabled();
                    // read viewModel.isShown()
                    viewModelIsShown = viewModel.isShown();
                }
        }
        // Mask 0x19 adds bit 0x8, so a field-105 notification alone re-reads only the arrow icon
        // text.
        if ((dirtyFlags & 0x19L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getArrowIcon()
                    viewModelArrowIcon = viewModel.getArrowIcon();
                }
        }
        // Mask 0x13 pairs the view model bit with the cancelable view bit, because both values
        // feed the same outside-tap adapter.
        if ((dirtyFlags & 0x13L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getOutsideTouchListener()
                    viewModelOutsideTouchListener = viewModel.getOutsideTouchListener();
                }
        }
    }
    if ((dirtyFlags & 0x19L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrow, viewModelArrowIcon);
    }
    // The accent color is shared by the arrow text, the icon text and the left divider, and the
    // background color by the bottom divider and the title container; convertColorToDrawable wraps
    // each color as a drawable.
    if ((dirtyFlags & 0x11L) != 0) {

        this.arrow.setTextColor(viewModelAccentColor);
        this.arrow.setVisibility(viewModelArrowIconVisibility);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.bottomDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundColor));
        se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setExpanded(this.expandableView, viewModelIsExpanded);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.icon, viewModelIcon);
        this.icon.setTextColor(viewModelAccentColor);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.leftDivider, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelAccentColor));
        this.mboundView7.setVisibility(viewModelIsExpandableVisibility);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubtitle, viewModelColoredSubTitle);
        this.tvSubtitle.setVisibility(viewModelSubtitleVisibility);
        se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setMovementMethod(this.tvSubtitle, viewModelLinkMovementMethod);
        se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setStyle(this.tvSubtitle, viewModelSubtitleStyle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, viewModelExpandedMessage);
        // A single MovementMethod from the view model is shared by the subtitle, text and title
        // views.
        se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setMovementMethod(this.tvText, viewModelLinkMovementMethod);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelColoredTitle);
        se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setMovementMethod(this.tvTitle, viewModelLinkMovementMethod);
        se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setStyle(this.tvTitle, viewModelTitleStyle);
        androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvTitleContainer, androidx.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundColor));
    }
    if ((dirtyFlags & 0x15L) != 0) {

        // Shown and swipe-up state always go to the adapter together, so a change to either
        // re-applies both.
        se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setState(this.mboundView1, viewModelIsShown, viewModelIsSwipeUpEnabled);
    }
    if ((dirtyFlags & 0x13L) != 0) {

        // cancelableView was read into a local at the start of the pass and is null when none was
        // set.
        se.ixtalin.capp.adapters.databinding.TcBindingAdapters.setOutsideTapListener(this.mboundView1, viewModelOutsideTouchListener, cancelableView);
    }
    // Ordinary updates never set 0x10, so the click listener is not reattached on each pass.
    if ((dirtyFlags & 0x10L) != 0) {

        this.mboundView7.setOnClickListener(mCallback15);
    }
  }
  // callback impls
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // localize variables for thread safety
    // viewModel
    se.ixtalin.capp.viewmodels.AlertBarViewModel viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    // Without a view model the click is dropped.
    viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {





        // sourceId is not checked, because mCallback15, created with id 1, is the only click
        // callback this binding builds.
        viewModel.onTitleClick(expandableView);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
