/*
 * Empty marker class; posting an instance on EventBus is itself the signal, and it carries no
 * data.
 */
package com.example.yunhe.login;

public class LoginEvent {
}
