/*
 * Holds the vehicle attributes of an ad, which Gson reads and writes under the snake_case keys
 * given in the annotations. It also converts fuel and transmission values between their display
 * labels and the numeric string codes the server uses. Fuel and transmission both use the codes
 * "1" and "2", so callers must pick the decoder that matches the field. Encoding goes through
 * getServerValue for either kind of label. Decoding goes through getFuelValue or
 * getTransmissionValue. Unknown input gives an empty string in each direction.
 */
package com.norlelin.paladin.coinafrique.postad.autosteps;

import androidx.annotation.Nullable;

import com.norlelin.paladin.coinafrique.data.apimodel.APISpecialAdPayload;
import com.google.gson.annotations.SerializedName;

public class VehiclePayload implements APISpecialAdPayload {

	@SerializedName( "model_make_id" )
	@Nullable
	public String modelMakeId;

	/**
	 * Boxed Integer so a missing year stays null, whereas the primitive modelSeats and mileage
	 * default to 0.
	 */
	@SerializedName( "model_year" )
	@Nullable
	public Integer modelYear;

	@SerializedName( "model_name" )
	public String modelName;
	@SerializedName( "model_trim" )
	public String modelTrim;
	@SerializedName( "model_seats" )
	public int modelSeats;
	@SerializedName( "model_body" )
	public String modelBody;
	@SerializedName( "model_engine_fuel" )
	public String modelEngineFuel;
	@SerializedName( "model_transmission_type" )
	public String modelTransmissionType;
	public float mileage;


	@Override
	public String toString() {
		// Puts one field per line and prints absent references as "null", which makes it suited to
		// logging rather than to display.
		return "Model make id = " + modelMakeId + "\n" +
				"Model year = " + modelYear + "\n" +
				"Model name = " + modelName + "\n" +
				"Model trim = " + modelTrim + "\n" +
				"Model seats = " + modelSeats + "\n" +
				"Model body = " + modelBody + "\n" +
				"Model engine = " + modelEngineFuel + "\n" +
				"Model transmission = " + modelTransmissionType + "\n" +
				"Model mileage = " + mileage;
	}

	/**
	 * Decodes a fuel code: "1" gives "Essence", "2" gives "Gasoil", and anything else gives "". A
	 * null argument throws NullPointerException, because switch on a String calls hashCode.
	 */
	public static String getFuelValue( String serverValue ) {
		switch ( serverValue ) {
			case Consts.SERVER_ESSENCE_STRING:
				return Consts.ESSENCE;
			case Consts.SERVER_GASOLINE_STRING:
				return Consts.GAZOIL;
			default:
				return "";
		}

	}

	/**
	 * Encodes both fuel and transmission labels into one switch. "Essence" and "Automatique" both
	 * give "1", so the code alone does not tell which kind of value it was.
	 */
	public static String getServerValue( String fuelValue ) {
		switch ( fuelValue ) {
			case Consts.ESSENCE:
				return Consts.SERVER_ESSENCE_STRING;
			case Consts.GAZOIL:
				return Consts.SERVER_GASOLINE_STRING;
			case Consts.AUTOMATIQUE:
				return Consts.SERVER_AUTOMATIC_STRING;
			case Consts.MANUELLE:
				return Consts.SERVER_MANUAL_STRING;
			default:
				return "";
		}
	}

	/**
	 * Decodes a transmission code: "1" gives "Automatique", "2" gives "Manuelle", and anything
	 * else gives "". A null argument throws, just as in getFuelValue.
	 */
	public static String getTransmissionValue( String serverValue ) {
		switch ( serverValue ) {
			case Consts.SERVER_AUTOMATIC_STRING:
				return Consts.AUTOMATIQUE;
			case Consts.SERVER_MANUAL_STRING:
				return Consts.MANUELLE;
			default:
				return "";
		}
	}

	/**
	 * Step ids in the 100 range, kept apart from the 200-range ids in MORE_INFO_STEPS so the two
	 * sets never collide.
	 */
	public interface STEPS {
		int MODEL_STEP = 100;
		int MAKER_STEP = 101;
		int YEAR_STEP = 102;
		int PRICE_STEP = 103;
	}

	public interface MORE_INFO_STEPS {
		int SEATS_STEP = 200;
		int FUEL_STEP = 201;
		int GEAR_STEP = 202;
	}

	public interface VehicleStepInteraction {
		void showSteps( int fromStep, String title, APISpecialAdPayload adPayload );

		void showStepsInEditMode( int fromStep, String title, APISpecialAdPayload adPayload );

		void onVersionSelected( VehiclePayload vehiclePayload );

		void onCarModelSelected( VehiclePayload vehiclePayload );

		void onPrimaryStepsPerformed( String makerId, String modelName, String year );
	}

	public static class Consts {
		public static final String COMMON_AUTOMATIQUE_PREFIX = "auto";

		public static final String COMMON_MANUELLE_PREFIX = "manu";
		public static final String SERVER_ESSENCE_STRING = "1";
		public static final String SERVER_GASOLINE_STRING = "2";


		/**
		 * These share their values with the fuel codes. A single switch on a server code could not
		 * hold both sets, because duplicate case labels do not compile, so decoding is split into
		 * two methods.
		 */
		public static final String SERVER_AUTOMATIC_STRING = "1";
		public static final String SERVER_MANUAL_STRING = "2";

		public final static String ESSENCE = "Essence";
		public final static String GAZOIL = "Gasoil";

		public final static String AUTOMATIQUE = "Automatique";
		public final static String MANUELLE = "Manuelle";

		public static final String MILEAGE = "milage";
		public static final String FUEL = "fuel";
		public static final String SEATS = "seats";
		public static final String TRANSMISSION = "transmission";
		public static final String MAKER = "maker";
		public static final String VERSION = "version";
		public static final String MODEL = "model";
		public static final String YEAR = "year";


		public static final String FILTER_PARAM_MAKER = "filter_param_maker";
		public static final String FILTER_PARAM_MODEL = "filter_param_model";
		public static final String FILTER_PARAM_VERSION = "filter_param_version";

	}
}
