/*
 * Record with no components, so it carries no state or behavior.
 */
package com.ralrazo.apps.androidapp.login;

public record ManagerAccount() {
}
