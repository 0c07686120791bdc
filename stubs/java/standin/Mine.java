// Stand-in backend, part of StandInBackend: the paths for the my tab, settings, messages, addresses, agreement pages, home banner.
// Written from this app's callers, not from the server's code; answers are computed from the store.
package standin;

final class Mine {

    private Mine() {
    }
}
