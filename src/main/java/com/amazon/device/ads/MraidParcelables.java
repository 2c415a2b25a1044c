/*
 * Defines Parcelable value types for MRAID commands. A base class copies each declared field of
 * its concrete subclass to and from a Parcel through reflection, and the position and video
 * subclasses add public fields and defaults. Reading relies on getDeclaredFields listing the
 * fields in the same order as when they were written. Each subclass carries its own CREATOR, which
 * both directions skip.
 */
package com.amazon.device.ads;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Field;

/**
 * Parcelable structures used by the MRAID commands.
 */
class MraidParcelables {

	private static String logTag = "Controller";

	/**
	 * Reads and writes all declared fields of the subclass through reflection,
	 * skipping the CREATOR field.
	 */
	public static class ReflectiveParcelable implements Parcelable {
		protected ReflectiveParcelable(Parcel in) {
			final Field[] fields = getClass().getDeclaredFields();
			for (final Field f : fields) {
				try {
					// getDeclaredFields also returns the static CREATOR, which is recognised here
					// by its value and skipped. Every other field takes the next parcel value, and
					// a field that cannot be read or set is logged and passed over.
					if (!(f.get(this) instanceof Parcelable.Creator)) {
						f.set(this, in.readValue(null));
					}
				} catch (final IllegalAccessException e) {
					AdsLog.debugFormatted(logTag, "Error: Could not create object from parcel: %s", e.getMessage());
				} catch (final IllegalArgumentException e) {
					AdsLog.debugFormatted(logTag, "Error: Could not create object from parcel: %s", e.getMessage());
				}
			}
		}

		public ReflectiveParcelable() {
		}

		public static final Parcelable.Creator<ReflectiveParcelable> CREATOR = new ReflectiveParcelableCreator();

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			final Field[] fields = getClass().getDeclaredFields();
			for (final Field f : fields) {
				try {
					final Object o = f.get(this);
					if (!(o instanceof Parcelable.Creator)) {
						out.writeValue(o);
					}
				} catch (final IllegalAccessException e) {
					AdsLog.debugFormatted(logTag, "Error: Could not write to parcel: %s", e.getMessage());
				} catch (final IllegalArgumentException e) {
					AdsLog.debugFormatted(logTag, "Error: Could not write to parcel: %s", e.getMessage());
				}
			}
		}
	}

	/**
	 * structure for the MRAID ad position.
	 * 
	 */
	public static class PositionProperties extends ReflectiveParcelable {
		public static final Parcelable.Creator<PositionProperties> CREATOR = new PositionPropertiesCreator();
		public int height;
		public int width;
		public int x;
		public int y;

		public PositionProperties(Parcel in) {
			// Fields are filled inside super(in), so an instance field initializer added to this
			// class would run afterwards and overwrite the parcel value.
			super(in);
		}

		public PositionProperties() {
			// Every field starts at -1, the same marker PlayVideoCommand reads as no position
			// given.
			x = -1;
			y = -1;
			width = -1;
			height = -1;
		}
	}

	/**
	 * structure for the MRAID ad video properties.
	 * 
	 */
	public static class VideoProperties extends ReflectiveParcelable {
		public boolean inline;
		public boolean autoPlay;
		public boolean controls;
		public boolean loop;
		public boolean audioMuted;
		public String startStyle;
		public String stopStyle;
		public static final Parcelable.Creator<VideoProperties> CREATOR = new VideoPropertiesCreator();

		public void setProperties(boolean audioMuted, boolean autoPlay, boolean controls, boolean inline, boolean loop, String startStyle, String stopStyle) {
			this.audioMuted = audioMuted;
			this.autoPlay = autoPlay;
			this.controls = controls;
			this.inline = inline;
			this.loop = loop;
			this.startStyle = startStyle;
			this.stopStyle = stopStyle;
		}

		public VideoProperties(Parcel in) {
			super(in);
		}

		/**
		 * These defaults apply only in this constructor, and inline stays false. Instances rebuilt
		 * from a parcel take every value from the parcel instead.
		 */
		public VideoProperties() {
			autoPlay = true;
			controls = true;
			loop = false;
			audioMuted = false;
			startStyle = "normal";
			stopStyle = "normal";
		}

		public boolean isLoop() {
			return loop;
		}

		public boolean isAudioMuted() {
			return audioMuted;
		}

		public boolean isStopExit() {
			// Calls equalsIgnoreCase on the style, so startStyle and stopStyle must not be null
			// when these checks run.
			return stopStyle.equalsIgnoreCase("exit");
		}

		public boolean isAutoPlay() {
			return autoPlay;
		}

		public boolean isStartFullscreen() {
			return startStyle.equalsIgnoreCase("fullscreen");
		}

		public boolean isControls() {
			return controls;
		}

	}

}
