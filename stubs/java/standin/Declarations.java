// Stand-in backend, part of StandInBackend: the paths for declarations, writing daily reports, subordinates, nearby customers.
// Written from this app's callers, not from the server's code; answers are computed from the store.
package standin;

final class Declarations {

    private Declarations() {
    }
}
