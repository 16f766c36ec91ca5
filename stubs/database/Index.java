// Stand-in for Firebase Realtime Database's Index (renamed): an ordering of children.
package database;

public abstract class Index {
}
