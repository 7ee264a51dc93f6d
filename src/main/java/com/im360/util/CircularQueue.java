/*
 * Fixed-capacity FIFO queue over a pre-sized Vector. Push writes at _nextIndex and Pop reads at
 * _startIndex, each wrapping to 0 at capacity. _countUsed tells full from empty, because the two
 * indices are equal in both states.
 */
package com.im360.util;

import java.util.Vector;

public class CircularQueue<T> {

    private Vector<T> _data = null;
    private int _startIndex = 0;
    private int _nextIndex = 0;
    private int _countUsed = 0;

    public CircularQueue (int FIXED_SIZE) {
        _data = new Vector<T> (FIXED_SIZE);
        // slots must exist so that set() can fill them
        _data.setSize (FIXED_SIZE);
    }

    public int getCountUsed () {
        return _countUsed;
    }

    public int getCountFree () {
        return _data.size () - _countUsed;
    }

    public int getCapacity () {
        return _data.size ();
    }

    public void Push (T item) throws Exception {
        // For example, with capacity 3, after three pushes _nextIndex has wrapped back onto
        // _startIndex and no free slot remains.
        if (getCountFree () == 0) {
            throw new Exception ("The queue is full, no more room.");
        }

        _data.set (_nextIndex, item);
        _nextIndex++;

        if (_nextIndex == _data.size ()) {
            _nextIndex = 0;
        }

        _countUsed++;
    }

    public T Pop () throws Exception {
        if (_countUsed == 0) {
            throw new Exception ("The queue is empty, nothing to pop.");
        }

        // The returned slot is only passed over, and the next Push into it overwrites it.
        T retVal = _data.get (_startIndex);

        _startIndex++;

        if (_startIndex == _data.size ()) {
            _startIndex = 0;
        }

        _countUsed--;

        return retVal;
    }
}
