/*
 * Host activity that drives a NavController found in its layout and offers LiveData observation
 * tied to its own lifecycle. navigate builds NavOptions from optional animation ids and, unless
 * told to keep it, removes the current destination from the back stack before moving on;
 * getCurrentDestinationId supplies that destination. navigateWithDefaults fills unset arguments
 * from a bit mask and then delegates to navigate. findNavigationFragment finds the fragment
 * currently shown inside the primary navigation fragment.
 */
package app.navigation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.NavDestination;

import app.card.core.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.List;

public class NavHostActivity extends AppCompatActivity {

    public NavHostActivity() {
        Intrinsics.checkExpressionValueIsNotNull(getClass().getSimpleName(), "this.javaClass.simpleName");
    }

    // Fills in the arguments whose bits are set in mask with their defaults before navigating.
    public static void navigateWithDefaults(
            NavHostActivity activity,
            int destinationId,
            Bundle args,
            boolean keepCurrentInBackStack,
            Integer enterAnim,
            Integer exitAnim,
            Integer popEnterAnim,
            Integer popExitAnim,
            int mask,
            Object handler) {
        // A non-null handler is rejected with an exception, so only a null handler goes on to
        // navigate. Bit 1 is never read, so destinationId is always passed as given.
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigate");
        } else {
            // Bit 2 clears args, bit 4 forces keepCurrentInBackStack to true, and bits 8, 16, 32
            // and 64 clear the enter, exit, pop-enter and pop-exit animations. Example: mask 6 (2
            // plus 4) navigates with null args and keeps the current screen in the back stack.
            activity.navigate(
                    destinationId,
                    (mask & 2) != 0 ? null : args,
                    (mask & 4) != 0 ? true : keepCurrentInBackStack,
                    (mask & 8) != 0 ? null : enterAnim,
                    (mask & 16) != 0 ? null : exitAnim,
                    (mask & 32) != 0 ? null : popEnterAnim,
                    (mask & 64) != 0 ? null : popExitAnim);
        }
    }

    protected final <T> void observe(
            LiveData<T> liveData,
            Function1<? super T, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(liveData, "$this$addObserver");
        Intrinsics.checkParameterIsNotNull(callback, "f");
        // Every observer this activity owns on liveData is removed first, so a repeated call
        // replaces the callback instead of adding a second one.
        liveData.removeObservers(this);
        liveData.observe(this, new NavHostObserver<>(callback));
    }

    public Integer getCurrentDestinationId() {
        NavDestination destination = getNavController().getCurrentDestination();

        // Null when the controller has no current destination yet, which makes navigate skip the
        // pop-up step.
        return (destination != null) ? Integer.valueOf(destination.getId()) : null;
    }

    public Fragment findNavigationFragment(FragmentManager fragmentManager) {
        Intrinsics.checkParameterIsNotNull(fragmentManager, "$this$currentNavigationFragment");

        // The result is the first fragment in the primary navigation fragment's child manager, or
        // null when there is no primary fragment or its child list is empty.
        Fragment primaryFragment = fragmentManager.getPrimaryNavigationFragment();
        if (primaryFragment != null) {
            FragmentManager childManager = primaryFragment.getChildFragmentManager();

            if (childManager != null) {
                List<Fragment> fragments = childManager.getFragments();

                if (fragments != null) {
                    return kotlin.collections.CollectionsKt.firstOrNull(fragments);
                }
            }
        }

        return null;
    }

    public NavController getNavController() {
        // Looked up again on every call, so this only works once the activity's content view
        // holding the nav host exists.
        NavController navController = androidx.navigation.Navigation.findNavController(this, R.id.ezlink_nav_host_fragment);
        return navController;
    }

    public void navigate(
            int destinationId,
            Bundle args,
            boolean keepCurrentInBackStack,
            Integer enterAnim,
            Integer exitAnim,
            Integer popEnterAnim,
            Integer popExitAnim) {
        NavController navController = getNavController();
        final NavOptions.Builder builder = new NavOptions.Builder();

        // Popping up to the current destination inclusively replaces it with the new one. Example:
        // with stack A, B and B current, navigating to C gives A, C, so pressing back from C
        // returns to A.
        if (!keepCurrentInBackStack) {
            Integer currentDestinationId = getCurrentDestinationId();

            if (currentDestinationId != null) {
                builder.setPopUpTo(currentDestinationId, true);
            }
        }

        // A null animation id leaves the builder's default for that transition.
        if (enterAnim != null) builder.setEnterAnim(enterAnim);
        if (exitAnim != null) builder.setExitAnim(exitAnim);
        if (popEnterAnim != null) builder.setPopEnterAnim(popEnterAnim);
        if (popExitAnim != null) builder.setPopExitAnim(popExitAnim);

        navController.navigate(destinationId, args, builder.build());
    }

}
