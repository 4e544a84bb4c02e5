package com.compugov.domain;

/** Stand-in for the compugov domain library's CaseType; the project uses only the type. */
public class CaseType {
}
