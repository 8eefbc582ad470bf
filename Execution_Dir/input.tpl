ptf #
1    !    simMode= the simulation mode. If we have instantaneous we set it to 0 if we have broadpulse we set it to 1. And so on
#dcx               #     !	D=hydrodynamic	dispersion	coefficient	[cm^2/hr]
#r1                #     !	kc=clogging	rate	constant	[1/hr]
#r2                #     !	kr=declogging	rate	constant	[1/hr]
#kirr              #     !	Kirr or Lambda=inactivation	constant	of	suspended	viruses	[1/hr]
#u                 #     !	U=average	interstitial	velocity	[cm/hr]
#tp                #     !	tp=pulse time[hr] or A=crossectional area [mm^2]
#th                #     !	theta=porosity	[-]
#l2                #     !	lambdaS=inactivation	constant	of	adsorbed	viruses	[1/hr]
#c0                #     ! Co Concetration or Mo injected mass
1.86	                !	rho=bulk	density	of	the	solid	matrix	[g/cm^3]
0          ! Dummy line after 1/9/2015 Now tp and A occupy one line
1          ! Dummy line after 1/9/2015 Now Co and Mo occupy one line
Saved_Simulations/Total_Runs1.txt
1.0E-4  0.0  200   50  !ERRREL2,ERRABS2 , limit!  left are three numbers, ! ERRREL2 = Relative accuracy desired  ! ERRABS2 = Absolute accuracy desired ! Limit =max subdivisions
t (Time),      x(X coordinate)
0   0