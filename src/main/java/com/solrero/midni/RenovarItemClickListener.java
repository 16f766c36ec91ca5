/*
 * Routes a list item click on RenovarDNIWebClient to one of eleven static selection handlers,
 * chosen by the mode fixed at construction. Mode 4 selects the comunidad, and each other mode
 * selects a province within one named region. Every handler receives the owner plus the adapter
 * view, clicked row view, position and row id unchanged.
 */
package com.solrero.midni;

import android.view.View;
import android.widget.AdapterView;

public final class RenovarItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final int mode;
    public final RenovarDNIWebClient owner;

    public RenovarItemClickListener(RenovarDNIWebClient owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The numbering is not alphabetical by region, so callers must use these exact values; for
        // example, 0 is Extremadura and 5 is Andalusia.
        switch (this.mode) {
            case 0:
                RenovarDNIWebClient.selectExtremaduraProvince(owner, parent, view, position, id);
                break;
            case 1:
                RenovarDNIWebClient.selectGaliciaProvince(owner, parent, view, position, id);
                break;
            case 2:
                RenovarDNIWebClient.selectPaisVascoProvince(owner, parent, view, position, id);
                break;
            case 3:
                RenovarDNIWebClient.selectValenciaProvince(owner, parent, view, position, id);
                break;
            case 4:
                RenovarDNIWebClient.selectComunidad(owner, parent, view, position, id);
                break;
            case 5:
                RenovarDNIWebClient.selectAndalusiaProvince(owner, parent, view, position, id);
                break;
            case 6:
                RenovarDNIWebClient.selectAragonProvince(owner, parent, view, position, id);
                break;
            case 7:
                RenovarDNIWebClient.selectCanariasProvince(owner, parent, view, position, id);
                break;
            case 8:
                RenovarDNIWebClient.selectCastillaLaManchaProvince(owner, parent, view, position, id);
                break;
            case 9:
                RenovarDNIWebClient.selectCastillaLeonProvince(owner, parent, view, position, id);
                break;
            // Catalunya is the fallback: any mode above 9 or below 0 selects a Catalunya province.
            default:
                RenovarDNIWebClient.selectCatalunyaProvince(owner, parent, view, position, id);
                break;
        }
    }
}
