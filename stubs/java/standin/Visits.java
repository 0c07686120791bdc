// Stand-in backend, part of StandInBackend: the paths for visits (movements) and their contacts.
// Written from this app's callers, not from the server's code; answers are computed from the store.
package standin;

final class Visits {

    private Visits() {
    }
}
