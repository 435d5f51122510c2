package com.ralrazo.apps.androidapp.repositories;

/**
 * A basic repository class that defines the repo contract
 *
 * @param <E> The Entity type handled by the repository
 * @param <M> The Model type the entity maps to
 */
public abstract class BaseRepository<E, M> {
    /**
     * Implementations save the entity and return the same instance.
     */
    public abstract E persist(E e);
}
