/*
 * Base fragment that inflates a fixed layout, lets subclasses observe LiveData for the life of
 * their view, and exposes a CardViewModel shared with the host activity. The layout id given to
 * the constructor reaches onCreateView through getLayoutId, and the view model is created lazily
 * on the first getViewModel call. The nested NavigationHelper is reached through the static
 * Companion instance. It wraps NavController.navigate so that a missing destination, a missing
 * controller or a failed navigation never reaches the caller, and by default it adds slide-in and
 * fade-out animations.
 */
package app.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.FragmentNavigator;

import app.card.core.R;
import app.ui.cardreader.CardViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;

import java.util.HashMap;

public abstract class BaseFragment extends Fragment {

    /**
     * Single shared helper instance, so static callers can reach navigateSafely through it.
     */
    public static final NavigationHelper Companion = new NavigationHelper(null);
    private final int layoutId;
    private HashMap viewCache;
    /**
     * Resolved on the first getViewModel call and cached afterwards; LazyThreadSafetyMode.NONE
     * means no locking, so the first read must come from one thread, such as the main thread.
     */
    private final Lazy viewModel;

    public BaseFragment(int layoutId) {
        this.layoutId = layoutId;
        viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelLazyInit(this, null, null));
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself; attaching it here as well would give the view a second parent.
        View view = inflater.inflate(getLayoutId(), container, false);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    public void clearViewCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) hashMap.clear();
    }

    protected final <T> void observeLiveData(
            LiveData<T> liveData,
            Function1<? super T, Unit> callback
    ) {
        Intrinsics.checkParameterIsNotNull(liveData, "$this$addObserver");
        Intrinsics.checkParameterIsNotNull(callback, "f");

        // All observers of the view's owner on liveData are dropped first, so calling this again
        // replaces the callback.
        liveData.removeObservers(getViewLifecycleOwner());
        // Observers are bound to the view lifecycle, not the fragment's, so callbacks stop once
        // the view is destroyed; getViewLifecycleOwner throws if called before a view exists or
        // after onDestroyView.
        liveData.observe(getViewLifecycleOwner(), new FragmentObserver<>(callback));
    }

    protected final <T> void observeMutableLiveData(
            MutableLiveData<T> liveData,
            Function1<? super T, Unit> callback
    ) {
        Intrinsics.checkParameterIsNotNull(liveData, "$this$addObserver");
        Intrinsics.checkParameterIsNotNull(callback, "f");

        // Same replace-then-observe order as observeLiveData, applied to MutableLiveData sources.
        liveData.removeObservers(getViewLifecycleOwner());
        liveData.observe(getViewLifecycleOwner(), new FragmentObserverAlt<>(callback));
    }

    /**
     * Defaults to false; subclasses return true to signal that they handle back presses.
     */
    public boolean isBackPressEnabled() {
        return false;
    }

    /**
     * Overridable, so a subclass can choose its layout at inflation time instead of through the
     * constructor.
     */
    public int getLayoutId() {
        return layoutId;
    }

    protected final CardViewModel getViewModel() {
        return (CardViewModel) viewModel.getValue();
    }

    /**
     * Helpers for navigating between destinations.
     */
    public static final class NavigationHelper {

        private NavigationHelper() {
        }

        /**
         * Sets all four animations on the caller's builder and overwrites any it already had, so
         * the given builder is changed as a side effect.
         */
        private NavOptions buildSlideOptions(NavOptions.Builder builder) {
            builder.setEnterAnim(R.anim.slide_in_from_right);
            builder.setExitAnim(R.anim.fade_out);
            builder.setPopEnterAnim(R.anim.slide_in_from_left);
            builder.setPopExitAnim(R.anim.fade_out);

            NavOptions options = builder.build();
            Intrinsics.checkExpressionValueIsNotNull(options, "this\n                .se…\n                .build()");

            return options;
        }

        // Fills in the arguments whose bits are set in mask with their defaults.
        public static void navigateSafelyWithDefaults(
                NavigationHelper helper,
                NavController navController,
                Integer destinationId,
                Bundle args,
                NavOptions.Builder builder,
                FragmentNavigator.Extras extras,
                boolean skipSlideAnimations,
                int mask,
                Object handler) {
            // Bits 4, 8, 16 and 32 map to args through skipSlideAnimations. The defaults are
            // androidx.core.os.BundleKt.bundleOf() for args, null for builder and extras, and false for skip. handler is
            // ignored.
            helper.navigateSafely(navController, destinationId, (mask & 4) != 0 ? androidx.core.os.BundleKt.bundleOf() : args, (mask & 8) != 0 ? null : builder, (mask & 16) != 0 ? null : extras, (mask & 32) != 0 ? false : skipSlideAnimations);
        }

        public final void navigateSafely(
                NavController navController,
                Integer destinationId,
                Bundle args,
                NavOptions.Builder builder,
                FragmentNavigator.Extras extras,
                boolean skipSlideAnimations) {
            // A null destination id or a null controller makes the call a no-op.
            if (destinationId != null) {
                if (navController == null) {
                    return;
                }

                try {
                    // With skipSlideAnimations the builder is built as given, or empty when it is
                    // null; otherwise the slide animations are applied first. Example: a null
                    // builder with skipSlideAnimations false gives options holding only the slide
                    // and fade animations.
                    navController.navigate(
                            destinationId.intValue(),
                            args,
                            (skipSlideAnimations) ? ((builder == null) ? new NavOptions.Builder() : builder).build() : buildSlideOptions(((builder == null) ? new NavOptions.Builder() : builder)), extras);
                } catch (Exception e) {
                    // Navigation errors, such as a destination that can't be reached from the
                    // current one, are printed and swallowed, so the screen stays where it was.
                    e.printStackTrace();
                }
            }
        }

        public NavigationHelper(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
