/*
 * Quick Settings tile that opens MainActivity and collapses the panel on tap; NEW_TASK is set
 * because the intent is started from a service context.
 */
package us.renlavex.checkezlink;

import android.content.Intent;
import android.service.quicksettings.TileService;

public final class EzlinkTileService extends TileService {
    @Override
    public void onClick() {
        super.onClick();
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivityAndCollapse(intent);

    }

}
