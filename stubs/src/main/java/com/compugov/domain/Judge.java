package com.compugov.domain;

/** Stand-in for the compugov domain library's Judge; the project uses only the type. */
public class Judge {
}
