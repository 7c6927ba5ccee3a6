package br.com.cynorel.realty;

import com.google.common.base.Function;

import io.realm.Realm;

/**
 * Detaches a realty from the local store, so the screen can change it outside a transaction. A
 * realty that is not stored, such as one from the backend, is returned as it is.
 */
public class RealmRealtyToRealty implements Function<Realty, Realty> {

    @Override
    public Realty apply(Realty realty) {
        if (realty == null || !realty.isManaged()) {
            return realty;
        }
        return Realm.getDefaultInstance().copyFromRealm(realty);
    }
}
