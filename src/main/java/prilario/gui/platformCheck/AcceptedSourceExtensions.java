/*
 * Names the accepted source file extensions; each constant stores its text without a dot and
 * returns it from toString.
 */
package prilario.gui.platformCheck;

/**
 *	This enumeration presents the acceptable source file Extensions (C / CPP).
 *	toString() returns the extension text.
 */
public enum AcceptedSourceExtensions {
		C("c"), 
		CPP("cpp");
		
		private String ext;
		AcceptedSourceExtensions(String ext)
		{
			this.ext = ext;
		}

		public String toString()
		{
			return ext;
		}

}
