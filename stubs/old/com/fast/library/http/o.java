package com.fast.library.http;

public class o {
}
