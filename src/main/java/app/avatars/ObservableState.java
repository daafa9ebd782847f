/*
 * Relays session events between one StateObservable and any number of local listeners. attach
 * copies the source's current state and subscribes this object for both state and data callbacks;
 * each callback is then forwarded to every listener in the matching set. The last state is cached,
 * so getState answers without asking the source. Both sets are backed by ConcurrentHashMap, so
 * listeners can be added or removed while a dispatch loop runs without a
 * ConcurrentModificationException.
 */
package app.avatars;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import model.ConnectionInformation;
import model.DataMessage;
import model.SessionState;

import session.DataListener;
import session.StateListener;
import session.StateObservable;

public class ObservableState implements StateListener, DataListener {
    private Set<StateListener> stateListeners = Collections.newSetFromMap(new ConcurrentHashMap());
    private Set<DataListener> dataListeners = Collections.newSetFromMap(new ConcurrentHashMap());

    /**
     * Reported as Ready until attach or the first state change.
     */
    private SessionState state = SessionState.Ready;

    @Override
    public void onStateChanged(SessionState state) {
        // Cached before fan-out, so a listener that calls getState during the callback sees the
        // new state.
        this.state = state;
        for (StateListener stateListener : stateListeners) {
            stateListener.onStateChanged(state);
        }
    }

    public void attach(StateObservable stateObservable) {
        // Copied before subscribing, so getState is current even if no state change ever arrives.
        state = stateObservable.getState();
        stateObservable.addStateListener(this);
        stateObservable.addDataListener(this);
    }

    @Override
    public void onDataReceived(DataMessage message) {
        for (DataListener dataListener : dataListeners) {
            dataListener.onDataReceived(message);
        }
    }

    @Override
    public void onConnectionInformation(ConnectionInformation connectionInformation) {
        // Connection information is forwarded only and not cached.
        for (StateListener stateListener : stateListeners) {
            stateListener.onConnectionInformation(connectionInformation);
        }
    }

    public void addDataListener(DataListener listener) {
        dataListeners.add(listener);
    }

    public void addStateListener(StateListener listener) {
        stateListeners.add(listener);
    }

    public SessionState getState() {
        return state;
    }

    public void removeDataListener(DataListener listener) {
        dataListeners.remove(listener);
    }

    public void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }
}
