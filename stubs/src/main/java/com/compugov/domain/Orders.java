package com.compugov.domain;

/** Stand-in for the compugov domain library's Orders; the project uses only the type. */
public class Orders {
}
