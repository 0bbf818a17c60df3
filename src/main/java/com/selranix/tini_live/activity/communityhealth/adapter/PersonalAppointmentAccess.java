package com.selranix.tini_live.activity.communityhealth.adapter;

// Empty class without members.
class PersonalAppointmentAccess{}
