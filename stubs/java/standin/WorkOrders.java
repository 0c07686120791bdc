// Stand-in backend, part of StandInBackend: the paths for work orders of the five types, their processing and completion.
// Written from this app's callers, not from the server's code; answers are computed from the store.
package standin;

final class WorkOrders {

    private WorkOrders() {
    }
}
