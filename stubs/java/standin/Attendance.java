// Stand-in backend, part of StandInBackend: the paths for sign-in slots and records, daily reports, sales statistics, personnel archives.
// Written from this app's callers, not from the server's code; answers are computed from the store.
package standin;

final class Attendance {

    private Attendance() {
    }
}
