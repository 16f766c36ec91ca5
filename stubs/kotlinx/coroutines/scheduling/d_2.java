// Stand-in for kotlinx.coroutines' default scheduler dispatcher (obfuscated scheduling.d_2).
package kotlinx.coroutines.scheduling;

public class d_2 {
}
