/*
 * Static checks on values a user types into a form: names, phone numbers, attorney and bar ids,
 * passwords, fixed-length digit strings, credit card numbers and months, working-hour ranges,
 * email addresses and file names. Most string checks follow one shape: reject null, apply a length
 * rule, then scan each character against an allowed-character string and return false at the first
 * character outside it. checkCC pairs that digit scan with checkLuhnAlgorithm, which relies on the
 * digit-only input checkCC has already confirmed. Every method is static and depends only on its
 * arguments, so no state is shared between calls.
 */
package com.dalnolia.gwt.efilingcore.shared;

/**
 * <p>
 * FieldVerifier validates that the name the user enters is valid.
 * </p>
 */
@SuppressWarnings("PMD.ExcessivePublicCount")
public class FieldVerifier
{

    /** Validate the name.*/
    public static boolean isValidName(final String name)
    {
        // Null fails, and so does any name of three characters or fewer; "abcd" (length 4) is the
        // shortest name accepted. Characters are not checked.
        return name != null && name.length() > 3;
    }

    /** Checks a string to see if it is a possible valid phone (#,(#)-# ,etc). */
    public static boolean checkPhone(final String s)
    {
        if (s == null)
        {
            return false;
        }
        String validChars = "0123456789-() ";
        boolean isValid = true;
        int i = 0;
        int length = s.length();

        // Ten is the minimum length with separators counted. "555-1234" (8 characters) fails here,
        // while "(555)123-4567" (13 characters) goes on to the character scan.
        if (length < 10)
        {
            return false;
        }
        // The loop returns false at the first disallowed character, so reaching the end means
        // every character is a digit, hyphen, parenthesis or space.
        while (i < length && isValid)
        {
            char c = s.charAt(i);
            if (validChars.indexOf(c) == -1)
            {
                return false;
            }

            i++;
        }

        return isValid;
    }

    /** Checks a string to see if it is a possible valid attorney id. */
    public static boolean checkAttorneyId(final String attorneyId)
    {
        if (attorneyId == null)
        {
            return false;
        }

        String validChars = "0123456789";
        boolean isValid = true;
        int i = 0;
        int length = attorneyId.length();

        // Only digits are allowed, and there is no length rule.
        while (i < length && isValid)
        {
            char c = attorneyId.charAt(i);
            if (validChars.indexOf(c) == -1)
            {
                return false;
            }

            i++;
        }

        return isValid;
    }
    
    /** Checks a string to see if it is a possible valid Bar id. */
    public static boolean checkBarId(final String s)
    {
        if (s == null)
        {
            return false;
        }

        String validChars = "0123456789-ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";
        boolean isValid = true;
        int i = 0;
        int length = s.length();

        // Letters of either case, digits and hyphens, with at least five characters: "AB-12"
        // passes, and "AB12" fails on length.
        if (length < 5)
        {
            return false;
        }
        while (i < length && isValid)
        {
            char c = s.charAt(i);
            if (validChars.indexOf(c) == -1)
            {
                return false;
            }

            i++;
        }

        return isValid;
    }

    /** Checks a string to see if it is a possible valid password. */
    public static boolean checkPassword(final String s)
    {
        if (s == null)
        {
            return false;
        }

        String validChars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstvwxyz";
        boolean isValid = true;
        int i = 0;
        int length = s.length();

        // The empty branch lets lengths of five or more fall through to the character scan, and
        // the else returns false for shorter strings. After that, only letters and digits pass, so
        // any space or punctuation fails.
        if (length >= 5)
        {

        }
        else
        {
            return false;
        }
        while (i < length && isValid)
        {
            char c = s.charAt(i);
            if (validChars.indexOf(c) == -1)
            {
                return false;
            }

            i++;
        }

        return isValid;
    }

    /** Checks that the input consists of exactly the given number of digits. */
    public static boolean digitValidator(final String input,
            final int digitCount)
    {
        if (input == null)
        {
            return false;
        }
        String validChars = "0123456789";
        boolean isValid = true;
        int i = 0;
        int length = input.length();

        // The length must equal digitCount exactly: digitValidator("12345", 5) is true and
        // digitValidator("1234", 5) is false. A negative digitCount never matches.
        if (length == digitCount)
        {

        }
        else
        {
            return false;
        }
        while (i < length && isValid)
        {
            char c = input.charAt(i);
            if (validChars.indexOf(c) == -1)
            {
                return false;
            }

            i++;
        }

        return isValid;
    }
    
    /** Checks a string to see if it is a possible valid credit card number. */
	public static boolean checkCC(final String input) {
		if (input == null) {
			return false;
		}

		String validChars = "0123456789";
		boolean isValid = true;
		boolean isValidCc = false;
		int i = 0;
		int length = input.length();

		while (i < length && isValid) {
			char c = input.charAt(i);
			if (validChars.indexOf(c) == -1) {
				return false;
			}

			i++;
		}
		
		// Any non-digit has already returned false, so isValid is still true here and the Luhn
		// check only ever sees a digit-only string.
		if(isValid) {
			isValidCc = checkLuhnAlgorithm(input);
		}

		return isValidCc;
	}

	/**
	 * Checks if the input value is a valid month (1 to 12).
	 * @return boolean
	 */
	public static boolean checkCcMonth(final int input) {
		// Accepts 1 through 12 inclusive; 0 and 13 both fail.
		if (input > 12 || input <= 0) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * This method checks the credit card number with Luhn Algorithm
	 * @return  validity of the card number.
	 */
	public static boolean checkLuhnAlgorithm(final String input) {
		boolean valid = true;

		int doublNumIndex = 0;
		int sum = 0;
		// Walks right to left and doubles every second digit, starting with the one left of the
		// last; a doubled value above 9 has 9 subtracted, which equals summing its two digits. For
		// "79927398713" the sum is 70 and 70 % 10 is 0, so the number is valid.
		for (int i = input.length() - 1; i >= 0; --i) {
			// Integer.parseInt throws NumberFormatException on a non-digit character, so callers
			// must pass digits only, as checkCC does.
			final int index = Integer.parseInt(input.substring(i, i + 1));
			int calDigit = -1;
			if (doublNumIndex != 0) {
				calDigit = 2 * index;
				if (calDigit > 9) {
					calDigit -= 9;
				}

			} else {
				calDigit = index;
			}

			sum = sum + calDigit;
			// doublNumIndex is a toggle flag: it is 0 for the rightmost digit and every other one
			// after it, and 1 for the digits that get doubled.
			if (doublNumIndex != 0) {
				doublNumIndex = 0;
			} else {
				doublNumIndex = 1;
			}
		}

		// The number is valid only when the total is a multiple of 10.
		final int modulus = sum % 10;
		if (modulus != 0) {
			valid = false;
		}

		return valid;
	}

	 /** Checks whether the given start and end times fall within working hours. */
    public static boolean isWorkingHour(final String clientStrHour, final String clientStrMin, 
    		final String serverStrHour, final String serverStrMin)
    {
    	Integer clientHour = 0;
    	Integer serverHour = 0;
    	
        boolean isValid = true;
        
        // The hours are compared as strings first, so a start hour of "06" or "05" or an end hour
        // of "06" is rejected before parsing. The branches below parse with Integer.valueOf, which
        // throws NumberFormatException on non-numeric text.
        if( clientStrHour.equals("06") || clientStrHour.equals("05") || serverStrHour.equals("06")){
	    	isValid = false;
	    	return isValid;
        }
     	
        // When the end hour is numerically later and the start hour is below 5, both are read as
        // afternoon by adding 12: "01" to "04" becomes 13 to 16 and passes. An end at exactly 17
        // passes only with minutes "00", so "02" to "05" with minutes "30" fails.
        if(Integer.valueOf(serverStrHour).intValue() > Integer.valueOf(clientStrHour).intValue()){
         	if(Integer.valueOf(clientStrHour).intValue() < 5){
         		
         		clientHour = Integer.valueOf(clientStrHour).intValue() + 12;
         		serverHour = Integer.valueOf(serverStrHour).intValue() + 12;
         		
         		if(clientHour > 17 || serverHour > 17)
         			isValid = false;
         		else if(serverHour == 17 && !serverStrMin.equals("00")){
         			isValid = false;
         			return isValid;
         		}

         		return isValid;
         		
         	}else if(Integer.valueOf(clientStrHour).intValue() > 6){
         		
         		// Start hours of 7 and above are kept as given, and any resulting hour above 17
         		// fails: "09" to "18" fails, while "09" to "17" with minutes "00" passes.
         		clientHour = Integer.valueOf(clientStrHour);
         		
         		if(Integer.valueOf(serverStrHour).intValue() < 6){
         			
         			serverHour = Integer.valueOf(serverStrHour).intValue() + 12;
         		}
         		else{
                	serverHour = Integer.valueOf(serverStrHour);
         		}
         		
         		if(clientHour > 17 || serverHour > 17)
         			isValid = false;
         		else if(serverHour == 17 && !serverStrMin.equals("00")){
         			isValid = false;
         			return isValid;
         		}
         		
         		return isValid;
         	}
         	
        }
        
        // When the end hour is numerically earlier, a start below 5 fails outright. Otherwise the
        // end is read as afternoon, so "09" to "03" becomes 9 to 15 and passes.
        if(Integer.valueOf(serverStrHour).intValue() < Integer.valueOf(clientStrHour).intValue()){
         	if(Integer.valueOf(clientStrHour).intValue() < 5){
         		isValid = false;
         		return isValid;
         	}else if((Integer.valueOf(clientStrHour).intValue() > 5 && !clientStrHour.equals("06"))){
         	
         		clientHour = Integer.valueOf(clientStrHour); 
         		serverHour = Integer.valueOf(serverStrHour).intValue() + 12;
         		
         		if(clientHour > 17 || serverHour > 17){
         			isValid = false;
         		}
         		
         		return isValid;
         	}
          }
        
          // Equal hours, and any case no branch above returned for, count as working hours; "10"
          // to "10" returns true.
          isValid = true;
         
		return isValid;
    }
    
    /** Check Email address */
    public static boolean validateEmailAddress(final String emailAddress)
    {
        boolean validateEmailAddress = false;
        if (emailAddress != null && emailAddress.length() > 0)
        {
            final String expression =
                    "^[_A-Za-z0-9-+]+(\\.[_A-Za-z0-9-+]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.+([A-Za-z0-9]+)*[A-Za-z]{2,}$";
            if (emailAddress.trim().matches(expression))
            {
                validateEmailAddress = true;
            }
        }

        return validateEmailAddress;
    }

	/** Check File Name */
	public static boolean validateFileName(final String fileName) {		
		// Letters, digits, hyphen and space only, so "report.pdf" fails because of the dot.
		final String validChars = "0123456789-ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz ";
		boolean isValid = true;
			
		final int length = fileName.length();

		for(int i = 0;i < length && isValid;i++){
			char c = fileName.charAt(i);
			if (validChars.indexOf(c) == -1){
				isValid = false; 
				break;
			}				
		}
			
		return isValid;
	}
    
	/**
	 * Removes only leading and trailing whitespace; inner spaces, which validateFileName accepts,
	 * are kept.
	 */
	public static String formatValidFileName(String fileName){
		return fileName.trim();
	}
}
