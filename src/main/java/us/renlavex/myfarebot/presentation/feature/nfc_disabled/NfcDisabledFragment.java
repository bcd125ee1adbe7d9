/*
 * Shows a screen for when NFC is off, with a button that opens the system NFC settings. The
 * constructor sets the layout, and onViewCreated wires the button through an id-to-view cache kept
 * per fragment. onDestroyView empties that cache, so it never holds views from a destroyed layout.
 */
package us.renlavex.myfarebot.presentation.feature.nfc_disabled;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

import app.R;
import app.navigation.BaseFragment;

public final class NfcDisabledFragment extends BaseFragment {
    /**
     * Created on the first lookup, so it stays null until findCachedViewById runs.
     */
    private HashMap viewCache3;

    public NfcDisabledFragment() {
        super(R.layout.fragment_ezlink_nfc_disabled);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Button button = (Button) findCachedViewById(R.id.btn_go_to_settings);
        // Null when there is no view yet or the layout lacks the id; then no listener is set.
        if (button != null) {
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    Fragment fragment = NfcDisabledFragment.this;
                    Intent intent = new Intent("android.settings.NFC_SETTINGS");
                    // NEW_TASK lets the Settings activity launch into its own task rather than
                    // this app's.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fragment.startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache3;
        if (hashMap != null) {
            hashMap.clear();
        }

    }

    /**
     * Looks a view up under getView() once and caches it by id. With no view, it returns null and
     * caches nothing.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache3 == null) {
            this.viewCache3 = new HashMap();
        }

        View cached = (View)this.viewCache3.get(id);
        View view = cached;
        if (cached == null) {
            view = this.getView();
            if (view == null) {
                return null;
            }

            view = view.findViewById(id);
            // A missing id stores null here, which the next call sees as uncached and looks up
            // again.
            this.viewCache3.put(id, view);
        }

        return view;
    }
}
