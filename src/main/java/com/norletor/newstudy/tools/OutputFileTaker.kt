/*
 * A private holder for one optional File, mutable and null by default.
 */
package com.norletor.newstudy.tools

import java.io.File

private class OutputFileTaker(var file: File? = null)
