// Stand-in for Firebase Realtime Database's Query (renamed).
package sync;

public class Query {
}
