package app.web

interface Marker
