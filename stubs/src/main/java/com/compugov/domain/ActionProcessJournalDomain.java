package com.compugov.domain;

/** Stand-in for the compugov domain library's ActionProcessJournalDomain; the project uses only the type. */
public class ActionProcessJournalDomain {
}
