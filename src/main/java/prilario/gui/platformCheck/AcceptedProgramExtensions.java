/*
 * Names the accepted program file extensions; each constant holds its lowercase text without a
 * dot, which toString returns.
 */
package prilario.gui.platformCheck;

/**
 * This enumeration presents the acceptable program Extensions (asm / od / odpp
 * / elf). toString() returns the extension text.
 */

public enum AcceptedProgramExtensions {
	ASM("asm"), OD("od"), ODPP("odpp"), ELF("elf");

	private String ext;

	AcceptedProgramExtensions(String ext) {
		this.ext = ext;
	}

	public String toString() {
		return ext;
	}
}
