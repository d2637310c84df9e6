// Stand-in for ParCool's base of player actions.
package com.alrex.parcool.common.action;

public abstract class Action {
}
