package com.fast.library.view;

public class a_2 {
}
