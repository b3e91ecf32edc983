package com.fast.library.b;

public class a_2 {
}
