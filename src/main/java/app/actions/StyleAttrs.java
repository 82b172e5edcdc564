package app.actions;

/**
 * final fixes only the array references; callers can still overwrite entries.
 */
public final class StyleAttrs
{
	static public final int[] bannerAttrs =
	{
			16842901,
			16842904,
			16843088,
			2130903303,
			2130903304,
			2130903305
	};

	static public final int[] badgeAttrs =
	{
			16843087,
			16843088,
			16843296,
			2130903718
	};

	static public final int[] tintAttrs =
	{
			16843088
	};

	static public final int[] labelAttrs =
	{
			16843014,
			2130903626
	};

	/**
	 * Read by DatePickerValidationView, which takes index 2 (android:hint).
	 */
	static public final int[] datePickerValidationView =
	{
			16842901,
			16842904,
			16843088
	};

	/**
	 * Read by JoinPathValidationView, which takes index 0 (android:hint).
	 */
	static public final int[] joinPathValidationView =
	{
			16843088
	};
}
