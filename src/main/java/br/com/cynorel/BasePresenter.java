package br.com.cynorel;

/**
 * A presenter's side of its contract. Dagger calls setupListeners right after construction, so the
 * presenter can register itself with its view.
 */
public interface BasePresenter {

    void setupListeners();

}
