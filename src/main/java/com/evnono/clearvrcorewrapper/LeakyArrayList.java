package com.evnono.clearvrcorewrapper;

import java.util.ArrayList;

/**
 * A list of at most maxSize elements: adding to a full list drops the oldest element.
 */
public class LeakyArrayList<E> extends ArrayList<E> {
    private final int maxSize;

    public LeakyArrayList(int maxSize) {
        super(maxSize);
        this.maxSize = maxSize;
    }

    @Override
    public synchronized boolean add(E element) {
        while (size() >= maxSize) {
            remove(0);
        }
        return super.add(element);
    }

    @Override
    public synchronized void clear() {
        super.clear();
    }

    @Override
    public synchronized Object[] toArray() {
        return super.toArray();
    }
}
