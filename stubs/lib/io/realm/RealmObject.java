// Stand-in for Realm's model base class (Realm's native library cannot load on the JVM): an object
// is managed once the in-memory Realm stand-in holds it.
package io.realm;

public abstract class RealmObject {

    transient boolean managed;

    public boolean isManaged() {
        return managed;
    }
}
