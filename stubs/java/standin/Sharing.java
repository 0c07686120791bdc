// Stand-in backend, part of StandInBackend: the paths for customer-sharing requests, payroll and marketing plans.
// Written from this app's callers, not from the server's code; answers are computed from the store.
package standin;

final class Sharing {

    private Sharing() {
    }
}
