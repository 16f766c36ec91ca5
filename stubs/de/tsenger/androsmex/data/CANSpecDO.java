// Stand-in for the DNIe library's CANSpecDO (de.tsenger.androsmex.data): the card access number
// the screens hand to the reader fragment, read back through field a; b and c are the two further
// strings a parcel creator fills in.
package de.tsenger.androsmex.data;

public class CANSpecDO {
    public String a;
    public String b;
    public String c;

    public CANSpecDO() {
    }

    public CANSpecDO(String can) {
        this.a = can;
    }
}
