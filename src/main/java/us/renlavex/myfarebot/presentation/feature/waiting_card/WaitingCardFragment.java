/*
 * Shows a waiting screen for a card, with a looping arrow animation and an optional store
 * promotion, and leaves for the card info screen once card data arrives. onViewCreated sets up the
 * promotion button, its text and the arrows. onActivityCreated watches the view model's transit
 * info event and navigates with a shared title transition. All views come from an id-keyed cache
 * that onDestroyView empties, so lookups after the view is recreated reach the new views.
 */
package us.renlavex.myfarebot.presentation.feature.waiting_card;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import java.util.HashMap;

import app.R;
import app.common.Event;
import app.navigation.BaseFragment;
import app.transit.core.AppInfo;
import app.transit.model.TransitInfo;
import us.renlavex.myfarebot.presentation.ui.customview.ArrowAnimationView;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class WaitingCardFragment extends BaseFragment {
    /**
     * Map from view id to looked-up view, created lazily; it stays null until the first lookup.
     */
    private HashMap viewCache4;

    public WaitingCardFragment() {
        super(R.layout.fragment_ezlink_waiting_card);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Button button = (Button)this.findCachedViewById(R.id.btn_download_busleh);
        if (button != null) {
            // GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
            button.setVisibility(AppInfo.INSTANCE.shouldHideBusLehPromotion() ? View.GONE : View.VISIBLE);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=originally.us.buses"));
                    // Limits the intent to the store app's package, so the link opens there and
                    // not in a chooser or browser.
                    intent.setPackage("com.android.vending");
                    WaitingCardFragment $this$run = WaitingCardFragment.this;
                    $this$run.startActivity(intent);
                }
            });
        }

        AppCompatTextView promotionView = (AppCompatTextView)this.findCachedViewById(R.id.tv_busleh_promotion);
        if (promotionView != null) {
            byte visibility;
            label25: {
                // Uses the same test as the button, so both promotion views hide or show together:
                // 0 is VISIBLE and 8 is GONE.
                if (!AppInfo.INSTANCE.shouldHideBusLehPromotion()) {
                    visibility = 0;
                    break label25;
                }

                visibility = 8;
            }

            promotionView.setVisibility(visibility);
        }

        ArrowAnimationView arrows = (ArrowAnimationView) this.findCachedViewById(R.id.arrow_animation_view);
        if (arrows != null) {
            // Runs on each onViewCreated, so a recreated view starts its arrows again.
            arrows.startArrowAnimation();
        }

    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Once card info arrives, move on to the card info screen with a shared title transition.
        this.observeMutableLiveData(this.getViewModel().getTransitInfoEvent(), new Function1<Event<? extends TransitInfo>, Unit>() {
            @Override
            public Unit invoke(Event<? extends TransitInfo> event) {
                // Only whether content is present matters; the TransitInfo itself is not read
                // here.
                if (event != null && event.getContentIfNotHandled() != null) {
                    BaseFragment.NavigationHelper companion = BaseFragment.Companion;
                    NavController controller = androidx.navigation.fragment.NavHostFragment.findNavController(WaitingCardFragment.this);
                    Integer destination = R.id.action_waitingCardFragment_to_cardInfoFragment;
                    // Moving forward fades both screens; going back slides the card info screen
                    // out to the right while this screen slides in from the left.
                    NavOptions.Builder navOptions = new NavOptions.Builder();
                    navOptions.setEnterAnim(R.anim.fade_in);
                    navOptions.setExitAnim(R.anim.fade_out);
                    navOptions.setPopEnterAnim(R.anim.slide_in_from_left);
                    navOptions.setPopExitAnim(R.anim.slide_out_to_right);
                    // Extras pair the tv_title view with the transition name from
                    // R.string.transition_ezlink_title, and the destination must use that name for
                    // the title to animate across.
                    BaseFragment.NavigationHelper.navigateSafelyWithDefaults(companion, controller, destination, null, navOptions,
                            new androidx.navigation.fragment.FragmentNavigator.Extras.Builder().addSharedElement(WaitingCardFragment.this.findCachedViewById(R.id.tv_title),
                                    WaitingCardFragment.this.getString(R.string.transition_ezlink_title)).build(), true, 4, null);
                }
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView() so that later lookups use getView() instead of returning views
        // held from before.
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache4;
        if (hashMap != null) {
            hashMap.clear();
        }

    }

    /**
     * Returns the cached view for the id, or finds it under getView() and stores it. With no view
     * it returns null and stores nothing.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache4 == null) {
            this.viewCache4 = new HashMap();
        }

        View cached = (View)this.viewCache4.get(id);
        View view = cached;
        if (cached == null) {
            view = this.getView();
            if (view == null) {
                return null;
            }

            view = view.findViewById(id);
            this.viewCache4.put(id, view);
        }

        return view;
    }
}
