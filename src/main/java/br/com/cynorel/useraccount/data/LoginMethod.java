package br.com.cynorel.useraccount.data;

/**
 * How the user signed in; MOVING is the app's own account, with a password.
 */
public enum LoginMethod {
    MOVING, FACEBOOK, GOOGLE
}
