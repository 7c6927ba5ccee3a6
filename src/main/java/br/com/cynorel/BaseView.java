package br.com.cynorel;

/**
 * A screen's side of its contract. The presenter hands itself over once it is built.
 */
public interface BaseView<T> {

    void setPresenter(T presenter);

}
