package app.callbacks

/**
 * A value supplier that R8 placed in this package (a measurement flag provider): zza gives the
 * value. PdfReports implements it.
 */
interface F_2 {
    fun zza(): Any
}
