/*
 * Lists feature kinds, with Default first at ordinal zero.
 */
package com.ralrazo.apps.androidapp.data.enums;

public enum ModuleFeatures {

    Default,

    Appointments,

    FollowUps,

    Tasks,

    Calendar,

    Diary,

    RoutePlans,
}
