// Stand-in for Play Billing's BillingClient under its obfuscated name n5.a_2: the same client as
// billing.BillingManager, whose members it has. The working stand-in is billing.BillingConnection.
package n5;

import billing.BillingManager;

public abstract class a_2 extends BillingManager {
}
