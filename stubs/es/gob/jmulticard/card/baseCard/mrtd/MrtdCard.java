// Stand-in for the DNIe library's MrtdCard (es.gob.jmulticard.card.baseCard.mrtd): a DNIe's data
// groups as the reader hands them to the screens. A test builds one from the data groups it made and
// presents it to the reader (NFCCommReaderFragment.presentCard); nothing is read from a chip here.
package es.gob.jmulticard.card.baseCard.mrtd;

import de.tsenger.androsmex.mrtd.DG13;
import de.tsenger.androsmex.mrtd.DG1_Dnie;
import de.tsenger.androsmex.mrtd.DG2;
import de.tsenger.androsmex.mrtd.DG7;
import mrtd.EFCOM;
import mrtd.EFSOD;

public class MrtdCard {
    private final DG1_Dnie dg1;
    private final DG2 dg2;
    private final DG7 dg7;
    private final DG13 dg13;
    private final EFSOD sod;
    private final EFCOM com;

    public MrtdCard(DG1_Dnie dg1, DG2 dg2, DG7 dg7, DG13 dg13, EFSOD sod, EFCOM com) {
        this.dg1 = dg1;
        this.dg2 = dg2;
        this.dg7 = dg7;
        this.dg13 = dg13;
        this.sod = sod;
        this.com = com;
    }

    public DG1_Dnie getDataGroup1() {
        return dg1;
    }

    public DG2 getDataGroup2() {
        return dg2;
    }

    public DG7 getDataGroup7() {
        return dg7;
    }

    public DG13 getDataGroup13() {
        return dg13;
    }

    public EFSOD getEFSOD() {
        return sod;
    }

    public EFCOM getEFCOM() {
        return com;
    }
}
