// Stand-in backend, part of StandInBackend: the paths for sales orders, instalments, consignees, receipt and logistics.
// Written from this app's callers, not from the server's code; answers are computed from the store.
package standin;

final class Orders {

    private Orders() {
    }
}
